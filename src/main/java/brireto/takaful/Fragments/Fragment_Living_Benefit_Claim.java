/*
 * Shows a living benefit claim form. Searching a policy number fills in the holder's name and
 * address from the server and reveals the save button, and saving posts the form with the chosen
 * benefit codes. onCreateView inflates the form, connects the side menu icon to the activity's
 * drawer and builds a date dialog that writes the occurrence date into datetext. Clicks on the
 * search icon and the save button arrive through onViewClicked, which calls name() for a search,
 * or living() for a save once the form passes its checks. The Policyno field links the two calls:
 * a search sets it, failed lookups blank it, and a save is sent only while it equals the text in
 * the policy number box.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Living_Benefit_Claim extends BaseFragment {

    // Views are bound by Fragment_Living_Benefit_Claim_ViewBinding
    TextView datetext;
    TextView livingname;
    EditText polno;
    EditText livingdays;
    EditText livingillness;
    TextView livingaddress;
    Button btnsave;
    CheckBox LB;
    CheckBox ADDB;
    CheckBox WOP;
    CheckBox MRB;
    CheckBox HC;
    CheckBox AH;

    ImageView search_death;

    Dialog dialog_date;
    DatePicker date_picker;
    ProgressDialog progress;
    /**
     * Copies of the form text taken when save is clicked; living() sends these copies rather than
     * reading the views again.
     */
    String name,address12,days,illness,occurencedate;
    /**
     * Benefit codes set by checkbox(): once it has run, each holds its box's code when ticked or
     * an empty string when not, so living() sends six non-null values.
     */
    String checkbox1,checkbox2,checkbox3,checkbox4,checkbox5,checkbox6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_living_benefit, container, false);

        // Assigns the view fields and click handlers from v; datetext and the other view fields
        // are null until this runs, so it must come before the listener set-up below.
        ButterKnife.bind(this,v);
        ImageView sideMenuView = v.findViewById(R.id.SideMenu);
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        // The shared toolbar is installed and then hidden, but it is still passed to the drawer
        // toggle; the fragment's own SideMenu icon is what opens the drawer.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toggle's indicator match whether the drawer is currently open.
        toggle.syncState();

        NavigationView navigationView=getMainActivity().findViewById(R.id.nav_view);
        // Navigation menu selections are handled by the activity, not by this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        sideMenuView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Gravity.LEFT selects the drawer on the left edge, and the icon opens or closes
                // it depending on its current state.
                if(drawer.isDrawerOpen(Gravity.LEFT)){
                    drawer.closeDrawer(Gravity.LEFT);
                }else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });


        // One date dialog is built each time the view is created and reused for every tap on
        // datetext, so the picker keeps the last chosen date between openings.
        dialog_date=new Dialog(getMainActivity());
        dialog_date.setContentView(R.layout.dialog_date);
        date_picker=(DatePicker)dialog_date.findViewById(R.id.deathdate_picker);
        datetext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_date.show();
            }
        });

        // Cancel only closes the dialog and leaves datetext unchanged.
        dialog_date.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_date.cancel();
            }
        });

        dialog_date.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // DatePicker months are zero-based, so adding one maps January to 1 before the
                // chain turns it into a three-letter abbreviation.
                int month=date_picker.getMonth()+1;
                String date_month=null;
                if (month==1)
                    date_month="JAN";
                else if (month==2)
                    date_month="FEB";
                else if (month==3)
                    date_month="MAR";
                else if (month==4)
                    date_month="APR";
                else if (month==5)
                    date_month="MAY";
                else if (month==6)
                    date_month="JUN";
                else if (month==7)
                    date_month="JUL";
                else if (month==8)
                    date_month="AUG";
                else if (month==9)
                    date_month="SEP";
                else if (month==10)
                    date_month="OCT";
                else if (month==11)
                    date_month="NOV";
                else if (month==12)
                    date_month="DEC";
                dialog_date.cancel();
                // For example, day 5 with picker month 2 gives month 3, so the text reads 5-MAR-
                // followed by the year; the day has no leading zero.
                String date = date_picker.getDayOfMonth() + "-" +date_month+ "-" + date_picker.getYear();
                datetext.setText(date);
            }
        });
        return v;
    }

    /**
     * Shared click handler for the search icon and the save button; the view id chooses the
     * branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_death:
                // Policyno is taken only here and reused by living(). Saving is refused unless it
                // matches the field's current text, so an edited number must be searched again.
                Policyno = polno.getText().toString();
                // An empty number only shows a prompt and leaves Policyno empty, which also keeps
                // saving blocked.
                if (Policyno.isEmpty()) {
                    Toast.makeText(getMainActivity(),"Please Enter Policy No",Toast.LENGTH_SHORT).show();
                } else {
                    // The lookup is asynchronous, so name and address appear later, when the reply
                    // arrives.
                    name();

                }
                break;

            case R.id.btn_livingsave:

                // Every input is read before validation, so what gets saved is what is on screen
                // at the moment of the click.
                name=livingname.getText().toString();
                address12=livingaddress.getText().toString();
                days=livingdays.getText().toString();
                illness=livingillness.getText().toString();
                occurencedate=datetext.getText().toString();
                // The benefit codes are refreshed from the boxes here so that living() sends their
                // current state.
                checkbox();
                // Checks run in order: days, illness and date must be non-empty, then at least one
                // benefit box must be ticked, then the policy number must match the last search;
                // only the first failing check shows its message. Name and address come from the
                // search.
                if (!days.isEmpty() && !illness.isEmpty() && !occurencedate.isEmpty()) {
                    if (!LB.isChecked() && !ADDB.isChecked() && !WOP.isChecked() && !MRB.isChecked()
                            && !HC.isChecked() && !AH.isChecked())
                        showShortToast(getMainActivity(), "Please Check atleast one");
                    else if (Policyno == null || Policyno.isEmpty() || !Policyno.equals(polno.getText().toString()))
                        showShortToast(getMainActivity(), "Please search the Policy No");
                    else {
                        living();
                       }
                } else {
                    showShortToast(getMainActivity(), "Please fill all Fields");
                }
                break;
        }
    }
    /**
     * Sets each code field from one checkbox, to the box's label such as LB when ticked and to an
     * empty string otherwise; the paired tests cover both states, so no value from an earlier save
     * survives.
     */
    private void checkbox(){
        if (LB.isChecked())
            checkbox1="LB";
        if(!LB.isChecked())
            checkbox1="";
        if (ADDB.isChecked())
            checkbox2="ADDB";
        if(!ADDB.isChecked())
            checkbox2="";
        if (WOP.isChecked())
            checkbox3="WOP";
        if(!WOP.isChecked())
            checkbox3="";
        if (MRB.isChecked())
            checkbox4="MRB";
        if(!MRB.isChecked())
            checkbox4="";
        if (HC.isChecked())
            checkbox5="HC";
        if(!HC.isChecked())
            checkbox5="";
        if (AH.isChecked())
            checkbox6="AH";
        if(!AH.isChecked())
            checkbox6="";

    }

    /**
     * Looks up Policyno for UserName. On HTTP 200 it fills name and address from the first claim
     * record and shows the save button. Any other status, a thrown exception or a network failure
     * closes the progress dialog and empties Policyno, so saving is refused until a search
     * succeeds.
     */
    private void name(){
        // The progress dialog is shown before the request is queued and is closed on every outcome
        // below.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiInterface.claim( UserName,Policyno);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be updated directly.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                        int code = response.code();
                        if (code == 200) {

                            // Only the first record is used; an empty list throws here and ends in
                            // the catch below as an invalid policy number.
                            livingname.setText(response.body().getClaim().get(0).getFULLNAME());
                            livingaddress.setText(response.body().getClaim().get(0).getADDRESS1());
                            progress.cancel();
                            btnsave.setVisibility(View.VISIBLE);
                        }
                        else {
                            progress.cancel();
                            Policyno = "";
                            Toast.makeText(getMainActivity(),"Retry",Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                    progress.cancel();
                    Policyno = "";
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(),"Invalid Policy No",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Reached when the request itself fails, for example with no connection, rather
                // than when a non-200 status comes back.
                Log.e(TAG, t.toString());
                Policyno = "";
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Posts the claim with the searched policy number, the copied fields, UserName and the six
     * codes. Success needs both HTTP 200 and a non-empty msg1; that message is shown and the form
     * is cleared.
     */
    private void living(){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiInterface.living(Policyno,name,address12,illness,UserName,days,occurencedate,checkbox1,checkbox2,checkbox3,checkbox4,
                checkbox5,checkbox6);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int code = response.code();
                    // For a non-2xx status body() is null, so this line throws and the catch shows
                    // NOT SEND.
                    String MSG1= response.body().getMsg1();
                    if (MSG1!=null && !MSG1.isEmpty() && code==200) {

                        Toast.makeText(getMainActivity(),MSG1,Toast.LENGTH_LONG).show();
                        datetext.setText("");
                        livingname.setText("");
                        // Clearing the policy box also makes the stored Policyno differ from the
                        // box's text, so any further save needs a new search.
                        polno.setText("");
                        livingdays.setText("");
                        livingillness.setText("");
                        livingaddress.setText("");

                        // Toggling only the checked boxes leaves every box unchecked.
                        if (LB.isChecked())LB.toggle();
                        if (ADDB.isChecked())ADDB.toggle();
                        if (WOP.isChecked())WOP.toggle();
                        if (MRB.isChecked())MRB.toggle();
                        if (HC.isChecked())HC.toggle();
                        if (AH.isChecked())AH.toggle();

                    }
                 else {
                        Toast.makeText(getMainActivity(),"Could Not Execute ",Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "NOT SEND", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // The form is left as it was filled and Policyno is kept, so the same claim can be
                // saved again once the network is back.
                Toast.makeText(getActivity(), "Check Network", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is correct again whenever this fragment returns to the
        // foreground.
        getMainActivity().setActionBarTitle("Living Benefit Claim");
    }
}
