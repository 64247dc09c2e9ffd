/*
 * Shows one lead's details in an editable form, lets the user record a follow-up and posts it to
 * the server through Retrofit. onCreate binds the views, applies edit rules when
 * BaseFragment.statusAPP is "K", and wires a date dialog and seven spinners. It then fires
 * UpdateLMS and fills the form from static BaseFragment fields via SetData. Spinner listeners turn
 * each selection into a code or label kept in the String fields, which SaveData reads along with
 * the text boxes when save is pressed. A successful save moves to Detail_Lead_Activity and
 * finishes this activity, so it is not left on the back stack.
 */
package brireto.takaful.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.addLeads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lead_Activity extends AppCompatActivity {
    /**
     * Seven spinners; each selection listener set in onCreate stores its result in the matching
     * String field declared below.
     */
    Spinner convertinsalesspin, leadfollowupdspin, SpinnerProduct, LeadClose, SpinnerSource, SpinnerPriority, SpinnerSales;
    TextView msgLMS;
    EditText MeetingDate, Name, Address, CONTACTNO, Cnic, GENERATEBY, GENERATEDATE, ASSIGNBY, ASSIGNDATE, CITYINDEX, COMMENTS, AMOUNT,
            BriefDes, PERIOD, Email, DetailDes, edtDependents,edtChildren,edtMaritalStatus,edtProfession;
    Button CustomerButtonSave;
    /**
     * Values sent by SaveData and filled only by the spinner listeners, so each stays null until
     * its spinner reports a selection. The product, source, priority and close fields hold codes
     * from the *IND arrays, while Leadfollowspin and convrtinsalesspin hold the visible label
     * text.
     */
    String SpinnerProductS, SpinnerSourceS, SpinnerPriorityS, SpinnerSalesS, LeadCloseS,Leadfollowspin,convrtinsalesspin;

    /**
     * Built once in onCreate and reused on every show; the date dialog writes its result into
     * MeetingDate.
     */
    Dialog dialog_date, dialog_time;
    DatePicker date_picker;
    TimePicker time_picker;

    /**
     * Labels for SpinnerProduct; position i pairs with productSpinnerIND[i], so both arrays must
     * keep the same order and the same eight entries.
     */
    String[] productSpinner = {
            "Accident and Hospitalization",
            "Accident and Hospitalization Bank ",
            "Accident Care Plan",
            "Asasa Plan",
            "Captial Growth Bond",
            "Captial Growth Plan",
            "Cil",
            "Dummy"
    };

    /**
     * Product codes sent as SpinnerProductS, picked by spinner position; for example position 2,
     * Accident Care Plan, sends ACP.
     */
    String[] productSpinnerIND = {
            "AH",
            "AHB ",
            "ACP",
            "AP",
            "GB",
            "GP",
            "CIL",
            "XYZ"
    };

    /**
     * Lead source labels, parallel by position to sourceSpinnerIND.
     */
    String[] sourceSpinner = {
            "Activation",
            "Call Center",
            "Online",
            "Referral",
            "SMS",
            "Survey"
    };

    /**
     * Source codes by position, not in ascending order: Call Center at position 1 sends 1 and
     * Online at position 2 sends 16. Reordering either array without the other changes which code
     * is sent.
     */
    String[] sourceSpinnerIND = {
            "17",
            "1",
            "16",
            "10",
            "3",
            "6",
    };

    /**
     * Priority labels, parallel by position to prioritySpinnerIND.
     */
    String[] prioritySpinner = {
            "High",
            "Medium",
            "Low"
    };

    /**
     * Priority codes by position: High sends 1, Medium sends 3 and Low sends 2, so the code is not
     * simply the position plus one.
     */
    String[] prioritySpinnerIND = {
            "1",
            "3",
            "2"
    };

    /**
     * Labels shown in SpinnerSales, which is given an adapter in onCreate.
     */
    String[] salesSpinner = {
            "Fact Finding",
            "Yes",
            "No"
    };

    String[] salesSpinnerIND = {
            "0",
            "0",
            "0"
    };

    /**
     * Close status labels, parallel by position to leadClosSpinnerIND.
     */
    String[] leadClosSpinner = {
            "In Process",
            "Sold",
            "Not Sold"

    };

    /**
     * Follow-up outcomes; the chosen label itself, not a code, is stored in Leadfollowspin and
     * sent.
     */
    String[] leadfollowup = {"Interested",
            "Not Interested",
            "Not Answering",
            "Call Later",
            "By Mistake",
            "Others"};
    /**
     * Options for convertinsalesspin; the chosen label is what gets sent as convrtinsalesspin.
     */
    String[] convertinSales = {"Fact Finding", "Yes", "No"};

    /**
     * Close codes by position: In Process sends 1, Sold sends 0 and Not Sold sends 2.
     */
    String[] leadClosSpinnerIND = {
            "1",
            "0",
            "2"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_);

        SpinnerProduct = (Spinner) findViewById(R.id.SpinnerProduct);
        SpinnerSource = (Spinner) findViewById(R.id.SpinnerSource);
        SpinnerPriority = (Spinner) findViewById(R.id.SpinnerPriority);
        SpinnerSales = (Spinner) findViewById(R.id.SpinnerSales);
        LeadClose = (Spinner) findViewById(R.id.LeadClose);
        leadfollowupdspin = (Spinner) findViewById(R.id.Leadfollowup);
        convertinsalesspin = (Spinner) findViewById(R.id.convertinsales);

        MeetingDate = (EditText) findViewById(R.id.MeetingDate);
        Name = (EditText) findViewById(R.id.CustomerName);
        Cnic = (EditText) findViewById(R.id.Cnic);
        Address = (EditText) findViewById(R.id.Address);
        CONTACTNO = (EditText) findViewById(R.id.CustomerContact);
        CITYINDEX = (EditText) findViewById(R.id.CustomerCity);
        Email = (EditText) findViewById(R.id.CustomerEmail);

        edtDependents = findViewById(R.id.edtDependents);
        edtMaritalStatus = findViewById(R.id.edtMaritalStatus);
        edtChildren = findViewById(R.id.edtChildren);
        edtProfession = findViewById(R.id.edtProfession);

        PERIOD = (EditText) findViewById(R.id.CustomerPolicyPeriod);
        GENERATEBY = (EditText) findViewById(R.id.CustomerLeadGenBy);
        GENERATEDATE = (EditText) findViewById(R.id.CustomerLeadDate);
        ASSIGNBY = (EditText) findViewById(R.id.CustomerAssignBy);
        ASSIGNDATE = (EditText) findViewById(R.id.CustomerAssingnDate);
        COMMENTS = (EditText) findViewById(R.id.CustomerComments);
        AMOUNT = (EditText) findViewById(R.id.CustomerMonthlyAmount);
        msgLMS = findViewById(R.id.msgLMS);

        BriefDes = (EditText) findViewById(R.id.BriefDes);
        DetailDes = (EditText) findViewById(R.id.DetailDes);

        CustomerButtonSave = (Button) findViewById(R.id.CustomerButtonSave);

        // In status K, fields made non-focusable cannot take keyboard input (name, contact, city,
        // generated by and date, assigned by and date, brief description) while the rest stay
        // editable. The product spinner is locked, the save button is shown and msgLMS is hidden.
        // In any other status these views keep whatever the layout sets.
        if (BaseFragment.statusAPP.equals("K")) {

            Name.clearFocus();
            Name.setFocusable(false);

            Cnic.clearFocus();
            Cnic.setFocusable(true);

            Address.clearFocus();
            Address.setFocusable(true);

            CONTACTNO.clearFocus();
            CONTACTNO.setFocusable(false);

            CITYINDEX.clearFocus();
            CITYINDEX.setFocusable(false);

            Email.clearFocus();
            Email.setFocusable(true);

            edtDependents.clearFocus();
            edtDependents.setFocusable(true);

            edtMaritalStatus.clearFocus();
            edtMaritalStatus.setFocusable(true);

            edtChildren.clearFocus();
            edtChildren.setFocusable(true);

            edtProfession.clearFocus();
            edtProfession.setFocusable(true);

            PERIOD.clearFocus();
            PERIOD.setFocusable(true);

            GENERATEBY.clearFocus();
            GENERATEBY.setFocusable(false);

            GENERATEDATE.clearFocus();
            GENERATEDATE.setFocusable(false);

            ASSIGNBY.clearFocus();
            ASSIGNBY.setFocusable(false);

            ASSIGNDATE.clearFocus();
            ASSIGNDATE.setFocusable(false);

            COMMENTS.clearFocus();
            COMMENTS.setFocusable(true);

            AMOUNT.clearFocus();
            AMOUNT.setFocusable(true);

            BriefDes.clearFocus();
            BriefDes.setFocusable(false);

            DetailDes.clearFocus();
            DetailDes.setFocusable(true);

            SpinnerProduct.setEnabled(false);

            CustomerButtonSave.setVisibility(View.VISIBLE);
            msgLMS.setVisibility(View.GONE);
        }

        // The dialogs are created once here and shown on demand; their inner views belong to the
        // dialog layouts, not to the activity layout.
        dialog_date = new Dialog(this);
        dialog_date.setContentView(R.layout.dialog_date);

        dialog_time = new Dialog(this);
        dialog_time.setContentView(R.layout.dialog_time);

        // The picker lives in the dialog's own layout, so it must be looked up through dialog_date
        // rather than the activity.
        date_picker = (DatePicker) dialog_date.findViewById(R.id.deathdate_picker);
        time_picker = (TimePicker) dialog_date.findViewById(R.id.time_picker);

        // Each adapter wraps one label array and uses the dropdown item layout both for the closed
        // spinner and for its list.
        ArrayAdapter productAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, productSpinner);
        ArrayAdapter sourceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sourceSpinner);
        ArrayAdapter priorityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, prioritySpinner);
        ArrayAdapter salesAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, salesSpinner);
        ArrayAdapter leadCloseAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, leadClosSpinner);
        ArrayAdapter leadFollowupAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, leadfollowup);
        ArrayAdapter convertInSalesAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, convertinSales);


        //Setting adapter to show the items in the spinner
        SpinnerProduct.setAdapter(productAdapter);
        SpinnerSource.setAdapter(sourceAdapter);
        SpinnerPriority.setAdapter(priorityAdapter);
        SpinnerSales.setAdapter(salesAdapter);
        LeadClose.setAdapter(leadCloseAdapter);
        leadfollowupdspin.setAdapter(leadFollowupAdapter);
        convertinsalesspin.setAdapter(convertInSalesAdapter);




        //Date Selection
        MeetingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_date.show();
            }
        });

        dialog_date.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_date.cancel();
            }
        });

        // OK turns the picker value into day-MON-year text; for example day 7 with getMonth() 2
        // gives k 3 and the text 7-MAR-yyyy.
        dialog_date.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String i = null;
                // DatePicker months run from 0 to 11, so adding one gives 1 to 12 and one of the
                // twelve branches below always sets i.
                int k = date_picker.getMonth() + 1;
                if (k == 1) {
                    i = "JAN";
                } else if (k == 2) {
                    i = "FEB";
                } else if (k == 3) {
                    i = "MAR";
                } else if (k == 4) {
                    i = "APR";
                } else if (k == 5) {
                    i = "MAY";
                } else if (k == 6) {
                    i = "JUN";
                } else if (k == 7) {
                    i = "JUL";
                } else if (k == 8) {
                    i = "AUG";
                } else if (k == 9) {
                    i = "SEP";
                } else if (k == 10) {
                    i = "OCT";
                } else if (k == 11) {
                    i = "NOV";
                } else if (k == 12) {
                    i = "DEC";
                }

                dialog_date.cancel();
                // The day is not zero-padded, so day 7 prints as 7 rather than 07.
                String txt = date_picker.getDayOfMonth() + "-" +
                        i + "-" + date_picker.getYear();
                MeetingDate.setText(txt);
            }
        });

        //Spinner Select
        SpinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position is turned into a string and parsed back to an int, then
                // used to index the code array; position 0 gives AH. A position past the end of
                // productSpinnerIND would throw, so the label and code arrays must match in
                // length.
                SpinnerProductS = String.valueOf(parent.getSelectedItemPosition());
                SpinnerProductS = productSpinnerIND[Integer.parseInt(SpinnerProductS)];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        SpinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup for the source code; selecting Referral at position 3 stores 10.
                SpinnerSourceS = String.valueOf(parent.getSelectedItemPosition());
                SpinnerSourceS = sourceSpinnerIND[Integer.parseInt(SpinnerSourceS)];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        SpinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting Medium at position 1 stores 3.
                SpinnerPriorityS = String.valueOf(parent.getSelectedItemPosition());
                SpinnerPriorityS = prioritySpinnerIND[Integer.parseInt(SpinnerPriorityS)];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        LeadClose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting Not Sold at position 2 stores 2.
                LeadCloseS = String.valueOf(parent.getSelectedItemPosition());
                LeadCloseS = leadClosSpinnerIND[Integer.parseInt(LeadCloseS)];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        leadfollowupdspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Here the lookup goes back into the label array, so position 3 stores the text
                // Call Later.
                Leadfollowspin = String.valueOf(parent.getSelectedItemPosition());
                Leadfollowspin = leadfollowup[Integer.parseInt(Leadfollowspin)];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        convertinsalesspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label as well, for example Yes for position 1.
                convrtinsalesspin = String.valueOf(parent.getSelectedItemPosition());
                convrtinsalesspin = convertinSales[Integer.parseInt(convrtinsalesspin)];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The LMS update request goes out before the form is filled; it runs asynchronously and
        // only shows a toast, so SetData does not wait for it.
        UpdateLMS();

        //Setting Data
        SetData();

        //Save Data
        CustomerButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData();
            }
        });

    }

    /**
     * Copies the lead held in static BaseFragment fields into the text boxes, so those fields must
     * be set before this activity starts. Marital status and profession show as empty when null or
     * the string 0, and children shows as empty when null. The other values go to setText as they
     * are.
     */
    public void SetData() {
        Name.setText(BaseFragment.CustomerName);
        Cnic.setText(BaseFragment.CustomerCnic);
        Address.setText(BaseFragment.CustomerAdress);
        CONTACTNO.setText(BaseFragment.CONTACTNO);
        GENERATEBY.setText(BaseFragment.GENERATEBY);
        GENERATEDATE.setText(BaseFragment.GENERATEDATE);
        ASSIGNBY.setText(BaseFragment.ASSIGNBY);
        ASSIGNDATE.setText(BaseFragment.ASSIGNDATE);
        COMMENTS.setText(BaseFragment.COMMENTS);
        AMOUNT.setText(BaseFragment.MAMOUNT);
        Email.setText(BaseFragment.Email);
        PERIOD.setText(BaseFragment.PERIOD);
        CITYINDEX.setText(BaseFragment.CITYINDEX);
        edtDependents.setText(BaseFragment.DEPENDENTS);
        // A stored 0 counts as no marital status, so the box is left empty instead of showing 0.
        if(BaseFragment.MARITALSTATUS!=null)
        edtMaritalStatus.setText(BaseFragment.MARITALSTATUS.equalsIgnoreCase("0")?"":  BaseFragment.MARITALSTATUS);
        else
            edtMaritalStatus.setText("");
        if(BaseFragment.CHILDREN!=null)
        edtChildren.setText(BaseFragment.CHILDREN);
        else
            edtChildren.setText("");
        if(BaseFragment.PROFESSION!=null)
        edtProfession.setText(BaseFragment.PROFESSION.equalsIgnoreCase("0")?"":BaseFragment.PROFESSION);
        else
            edtProfession.setText("");
    }

    /**
     * Sends UpdateLMSdata for the current lead id BaseFragment.Indptr and reports the outcome with
     * a toast. It shows Updated only for HTTP 200 and Not Updated for any other status code, and
     * shows nothing when the request itself fails.
     */
    public void UpdateLMS() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<addLeads> call = apiInterface.UpdateLMSdata(BaseFragment.Indptr);
        call.enqueue(new Callback<addLeads>() {
            @Override
            public void onResponse(Call<addLeads> call, Response<addLeads> response) {

                if (response.code() == 200) {
                    Toast.makeText(Lead_Activity.this, "Updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Lead_Activity.this, "Not Updated", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<addLeads> call, Throwable t) {
            }
        });

    }

    /**
     * Reads every text box, adds the lead id, the user name and the spinner-derived values, and
     * posts them through followupleads. The argument order must match the ApiInterface method
     * exactly, because every value is a String and the compiler would not catch a swap. HTTP 200
     * opens Detail_Lead_Activity and finishes this screen, while any other status shows Not Added.
     * A network failure, or an exception while building the call, shows Lead Updated Failed.
     */
    public void SaveData() {
        try {
            String Customername = Name.getText().toString();
            final String CustomerContact = CONTACTNO.getText().toString();
            final String CustomerCity = CITYINDEX.getText().toString();
            final String CustomerCnic = Cnic.getText().toString();
            final String CustomerEmail = Email.getText().toString();
            final String CustomerGenerateBy = GENERATEBY.getText().toString();
            final String CustomerGenerateDate = GENERATEDATE.getText().toString();
            final String CustomerAssingDate = ASSIGNDATE.getText().toString();
            final String CustomerAddress = Address.getText().toString();
            final String CustomerBriefeDesc = BriefDes.getText().toString();
            final String CustomerPolicyPeriod = PERIOD.getText().toString();
            final String CustomerMonthlyAmount = AMOUNT.getText().toString();
            final String CustomerComments = COMMENTS.getText().toString();
            final String CustomerDetailDesc = DetailDes.getText().toString();
            final String CustomerMeetingDateTime = MeetingDate.getText().toString();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<addLeads> call = apiInterface.followupleads(BaseFragment.Indptr, BaseFragment.UserName,Leadfollowspin, CustomerContact,
                    CustomerCity, CustomerCnic,
                    CustomerEmail, CustomerGenerateBy, CustomerGenerateDate, CustomerAssingDate,
                    CustomerAddress, CustomerBriefeDesc, CustomerPolicyPeriod, CustomerMonthlyAmount,
                    CustomerComments, CustomerDetailDesc, CustomerMeetingDateTime, SpinnerProductS, SpinnerSourceS, SpinnerPriorityS, convrtinsalesspin,
                    LeadCloseS,edtDependents.getText().toString(),edtMaritalStatus.getText().toString(),
                    edtProfession.getText().toString(),edtChildren.getText().toString());

            // enqueue returns at once and the callbacks run later, so the surrounding try covers
            // only building and queueing the request, not the handling of the response.
            call.enqueue(new Callback<addLeads>() {
                @Override
                public void onResponse(Call<addLeads> call, Response<addLeads> response) {
                    int res = response.code();
                    if (res == 200) {
                        Toast.makeText(Lead_Activity.this, "Added", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(Lead_Activity.this, Detail_Lead_Activity.class);
                        startActivity(i);
                        // Finishing here means back on the details screen does not return to this
                        // form.
                        finish();
                    } else {
                        Toast.makeText(Lead_Activity.this, "Not Added", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<addLeads> call, Throwable t) {
                    Toast.makeText(Lead_Activity.this, "Lead Updated Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Lead_Activity.this, "Lead Updated Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the default back step, which would return to whatever launched this screen, with an
     * explicit move to the details screen followed by finish.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Lead_Activity.this, Detail_Lead_Activity.class);
        startActivity(i);
        finish();
    }
}
