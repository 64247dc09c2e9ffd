/*
 * Builds a form for reporting a policyholder's death. The user first looks up a policy number so
 * the server can fill in the name and address, then picks a date, cause and type of death and
 * submits. onCreateView wires the side drawer and a date-picker dialog whose OK button writes a
 * formatted date into datetext. The binding routes clicks on save, search and both radio buttons
 * to onViewClicked. Search stores the typed number in Policyno and calls name(). Save checks the
 * fields, and that Policyno still matches the text box, before death() posts the report. Both
 * Retrofit calls run asynchronously, and name() clears Policyno on any failure, so saving is
 * refused until a search succeeds.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class Fragment_Death_Intimation extends BaseFragment {

    /**
     * Form values read when save is clicked and sent by death(); type is set only by
     * radiobtnselection().
     */
    String deathdate, cause, address, name, type;
    TextView datetext;
    TextView deathname;
    TextView deathaddress;
    EditText polno;
    EditText deathcause;
    Button btnsave;
    ImageView search_death;
    RadioButton naturaldeath;
    RadioButton accidentaldeath;
    Dialog dialog_date;
    DatePicker date_picker;
    ProgressDialog progress;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_death_intimation, container, false);
        // Fills the view fields and attaches the click listeners that call onViewClicked; datetext
        // must be bound here before its click listener is attached further down.
        ButterKnife.bind(this, view);
        final ImageView sidemenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The toolbar becomes the support action bar and is then hidden, but the drawer toggle
        // below still takes it as its toolbar.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // With the action bar hidden, this icon is the visible way to open the drawer: it opens
        // the left drawer when closed and closes it when open.
        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // Configure Date picker
        dialog_date = new Dialog(getMainActivity());
        // The picker is looked up inside the dialog's own layout, so setContentView must come
        // first or findViewById finds nothing.
        dialog_date.setContentView(R.layout.dialog_date);

        date_picker = (DatePicker) dialog_date.findViewById(R.id.deathdate_picker);
        datetext.setOnClickListener(new View.OnClickListener() {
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
        // DatePicker months are zero-based, so the month index is shifted by one before choosing a
        // name; a picker index of 2 gives m = 3 and "MAR".
        dialog_date.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mnth;
                int m = (date_picker.getMonth()) + 1;
                if (m == 1) {
                    mnth = "JAN";
                } else if (m == 2) {
                    mnth = "FEB";
                } else if (m == 3) {
                    mnth = "MAR";
                } else if (m == 4) {
                    mnth = "APR";
                } else if (m == 5) {
                    mnth = "MAY";
                } else if (m == 6) {
                    mnth = "JUN";
                } else if (m == 7) {
                    mnth = "JUL";
                } else if (m == 8) {
                    mnth = "AUG";
                } else if (m == 9) {
                    mnth = "SEP";
                } else if (m == 10) {
                    mnth = "OCT";
                } else if (m == 11) {
                    mnth = "NOV";
                } else if (m == 12) {
                    mnth = "DEC";
                } else {
                    mnth = null;
                }
                // Closes the dialog, then writes the chosen date into the form field.
                dialog_date.cancel();
                // The day is not zero-padded: day 5 in March gives "5-MAR-" followed by the
                // four-digit year. This text is sent to the server as-is.
                String date = date_picker.getDayOfMonth() + "-" + mnth + "-" + date_picker.getYear();
                datetext.setText(date);
            }

        });
        return view;
    }

    /**
     * Handles every click routed here by the binding, choosing the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_deathsave:
                // All fields are read first so the checks below and death() see one consistent
                // snapshot of the form.
                deathdate = datetext.getText().toString();
                cause = deathcause.getText().toString();
                address = deathaddress.getText().toString();
                name = deathname.getText().toString();
                radiobtnselection();
                // Only cause, date and a death type are required here; name and address are filled
                // by the lookup and are not checked.
                if (cause.isEmpty() || deathdate.isEmpty() || !(naturaldeath.isChecked() || accidentaldeath.isChecked())) {
                    showShortToast(getMainActivity(), "Please select all Fields");
                } else if (Policyno == null || Policyno.isEmpty() || !Policyno.equals(polno.getText().toString())) {
                    showShortToast(getMainActivity(), "Please search the Policy No");
                } else {
                    death();
                }

                break;
            // Clicking one death type unchecks the other, so at most one is checked when the type
            // is read on save.
            case R.id.rbtn_deathaccidental:
                if (naturaldeath.isChecked()) {
                    naturaldeath.setChecked(false);
                }
                break;
            case R.id.rbtn_deathnatural:
                if (accidentaldeath.isChecked()) {
                    accidentaldeath.setChecked(false);
                }
                break;
            case R.id.search_death:
                // death() sends this stored value, and saving is refused unless it matches the
                // field's current text, so an edited number must be searched again.
                Policyno = polno.getText().toString();
                // An empty number is stored anyway; the empty Policyno then also blocks saving.
                if (Policyno.isEmpty()) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No", Toast.LENGTH_SHORT).show();
                } else {
                    name();
                }
                break;
        }
    }

    /**
     * If both were checked, "Accidental" would win because it is tested second. If neither is
     * checked, type keeps its last value, but the save check then stops before death() is called.
     */
    private void radiobtnselection() {
        if (naturaldeath.isChecked()) {
            type = "Natural";
        }
        if (accidentaldeath.isChecked()) {
            type = "Accidental";
        }
    }

    /**
     * Looks up the stored policy number. On success it shows the first claim's full name and first
     * address line and reveals the save button. On any error it blanks Policyno and shows a toast.
     */
    private void name() {
        // Shows an indeterminate wait dialog that every outcome below cancels.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.claim(UserName, Policyno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int code = response.code();
                    if (code == 200) {

                        // A null body or an empty claim list throws here; the catch below reports
                        // it as an invalid policy number.
                        deathname.setText(response.body().getClaim().get(0).getFULLNAME());
                        deathaddress.setText(response.body().getClaim().get(0).getADDRESS1());
                        progress.cancel();
                        // The save button becomes visible only after a lookup succeeds.
                        btnsave.setVisibility(View.VISIBLE);


                    } else {
                        progress.cancel();
                        // Blanking the stored number makes the save check ask for a new search.
                        Policyno = "";
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    progress.cancel();
                    Policyno = "";
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "Invalid Policy No", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // A network failure also blanks the number, so a save cannot go ahead on an
                // unverified policy.
                Policyno = "";
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Submits the report. Success needs HTTP 200 and a non-empty msg1, which is shown to the user
     * and clears the form. A null body or a network failure is logged and the user is asked to retry.
     */
    private void death() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The arguments are the stored policy number, then the values read from the form on save,
        // then the user name.
        Call<Example> call = apiService.death(Policyno, name, address, cause, deathdate, type, UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int code = response.code();
                    // A null body makes this line throw, and the catch below shows "Retry".
                    String s = response.body().getMsg1();
                    if (s != null && !s.isEmpty() && code == 200) {
                        Toast.makeText(getMainActivity(), s, Toast.LENGTH_LONG).show();
                        // After a successful submit the form is cleared. Policyno itself is kept,
                        // so a later save passes the match check only if the same number is typed
                        // again.
                        datetext.setText("");
                        deathname.setText("");
                        deathaddress.setText("");
                        polno.setText("");
                        deathcause.setText("");
                        if (naturaldeath.isChecked())
                            naturaldeath.setChecked(false);
                        if (accidentaldeath.isChecked())
                            accidentaldeath.setChecked(false);
                    } else {

                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared action-bar title is set each time this fragment resumes.
        getMainActivity().setActionBarTitle("Death Intimation Form");
    }
}
