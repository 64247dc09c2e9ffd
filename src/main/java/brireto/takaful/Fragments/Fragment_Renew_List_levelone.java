/*
 * Shows one agent's policy renewals for a chosen month and lets the agent text a renewal reminder
 * to a client. A spinner choice turns into a "MM-yyyy" value in the shared Month field, and the
 * search icon sends UserName and Month through Retrofit. The returned Csd records fill the list
 * through adapter_rlist. Tapping a row copies its client details into shared fields, which the
 * later steps read in order: confirm shows a yes/no dialog, Message previews the text, and
 * sendSMSMessage opens an SMS app with the body filled in. Fields such as Month, UserName,
 * ClientName and Name are inherited rather than declared here.
 */
package brireto.takaful.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.ViewBinders.RenewalBinder;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Renew_List_levelone extends BaseFragment {

    /**
     * Created in onViewCreated, not bound by ButterKnife.
     */
    ListView listview;
    /**
     * Holds the last successful result. It is emptied and refilled on each HTTP 200 response and
     * emptied when parsing fails.
     */
    ArrayList<Csd> rlist = new ArrayList<>();
    ArrayListAdapter<Csd> adapter_rlist;
    ImageView search;
    LinearLayout header;
    Spinner spinner_renewalist;
    ProgressDialog progress;
    Dialog sms,message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_renew_list_levelone, container, false);
        // Fills search, header and spinner_renewalist through
        // Fragment_Renew_List_levelone_ViewBinding; the listeners below need those fields already
        // set.
        ButterKnife.bind(this, view);
        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The action bar is hidden, so the SideMenu icon is the visible way to open the drawer.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer: it closes when open and opens otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT))
                    drawer.closeDrawer(Gravity.LEFT);
                else
                    drawer.openDrawer(Gravity.LEFT);
            }
        });
        // The entries come from the inherited selected_month collection. The switch below depends
        // on that collection's exact texts.
        ArrayAdapter adapter = new ArrayAdapter(getMainActivity(), android.R.layout.simple_spinner_item, selected_month);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_renewalist.setAdapter(adapter);
        spinner_renewalist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Each case label must match an item of selected_month exactly. An item matching
                // no case leaves Month at its previous value. The month is sent as "MM-yyyy" in the
                // current year, for example "03-2017" for March 2017.
                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                switch (spinner_renewalist.getSelectedItem().toString()) {
                    case "Select Month":
                        // This stores the four-letter string "null", not a null reference. The
                        // search click tests for this text to block a request.
                        Month = "null";
                        break;
                    case "January":
                        Month = "01-" + year;
                        break;
                    case "Febuary":
                        Month = "02-" + year;
                        break;
                    case "March":
                        Month = "03-" + year;
                        break;
                    case "April":
                        Month = "04-" + year;
                        break;
                    case "May":
                        Month = "05-" + year;
                        break;
                    case "June":
                        Month = "06-" + year;
                        break;
                    case "July":
                        Month = "07-" + year;
                        break;
                    case "August":
                        Month = "08-" + year;
                        break;
                    case "September":
                        Month = "09-" + year;
                        break;
                    case "October":
                        Month = "10-" + year;
                        break;
                    case "November":
                        Month = "11-" + year;
                        break;
                    case "December":
                        Month = "12-" + year;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Fires when the spinner loses its selection, for example if its data empties.
                Toast.makeText(getActivity(), "asdasd", Toast.LENGTH_SHORT).show();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a real month reaches getlist. "Select Month" yields "null" here, so the
                // user sees a prompt instead.
                if (Month.equals("null")) {
                    Toast.makeText(getActivity(), "First Select Month", Toast.LENGTH_SHORT).show();
                } else {
                    getlist();
                }
            }
        });
        return view;
    }

    /**
     * Shows a non-cancelable progress dialog and then enqueues an asynchronous request for
     * UserName and Month. Retrofit on Android delivers the callbacks on the main thread, so they
     * can touch views directly. Each callback path cancels the dialog.
     */
    private void getlist() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.getrenewlist(UserName, Month);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only HTTP 200 changes the list. Any other code just closes the dialog and
                    // leaves the previous rows on screen.
                    if (response.code() == 200 ){
                        // The row count goes into the inherited length field; a reply with 4
                        // records sets it to 4.
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // Both the backing list and the adapter are cleared before refilling, so
                        // repeated searches replace rows instead of appending them.
                        rlist.clear();
                        rlist.addAll(response.body().getCsd());
                        adapter_rlist.clearList();
                        adapter_rlist.addAll(rlist);
                        listview.setAdapter(adapter_rlist);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(),"No list Found", Toast.LENGTH_SHORT).show();
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                    rlist.clear();

                }
            }

            // Runs when the request never produced an HTTP response, for example on a network or
            // conversion error.
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                Toast.makeText(getActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView returns and before the user can tap search. That
        // order guarantees that listview and adapter_rlist exist when onResponse uses them.
        listview = (ListView) view.findViewById(R.id.listView_renewal);
        // Rows are rendered through the RenewalBinder passed to the generic ArrayListAdapter.
        adapter_rlist = new ArrayListAdapter(getActivity(), new RenewalBinder());
        listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details are read back from the tapped row's TextViews, not from rlist, so
                // they match whatever text the row shows.
                String policy_no = ((TextView)view.findViewById(R.id.policy_no)).getText().toString();
                String clientname = ((TextView)view.findViewById(R.id.clientname)).getText().toString();
                String mobileno = ((TextView)view.findViewById(R.id.mobile_no)).getText().toString();
                String nextduedate = ((TextView)view.findViewById(R.id.nextduedate)).getText().toString();
                // These shared fields are the only channel to confirm, Message and sendSMSMessage;
                // a later tap overwrites them.
                ClientName = clientname;
                ClientMobile = mobileno;
                Clientnextduedate = nextduedate;
                Clientpolicyno = policy_no;
                // A row whose mobile text is exactly "-" counts as having no number, and no dialog
                // opens.
                if(mobileno.equals("-")){
                    Toast.makeText(getActivity(), "Client mobile number not found", Toast.LENGTH_SHORT).show();
                }else {
                    confirm();
                }
            }
        });
    }

    /**
     * First of the two dialogs. Yes closes it and opens the preview, and No only closes it.
     */
    public void confirm(){
        sms = new Dialog(getMainActivity());
        sms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sms.setContentView(R.layout.dialog_sms);
        // Colour 0 is fully transparent, so only the dialog layout's own drawing shows.
        sms.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView)sms.findViewById(R.id.text_title);
        textView.setText("Do you  really want to send sms to " + ClientName + " ??" + '\n' + '\n' + "Charges may apply");
        Button btnYes = (Button) sms.findViewById(R.id.btn_yes);
        Button btnNo = (Button) sms.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms.cancel();
                Message();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms.cancel();
            }
        });
        sms.show();
    }

    public void Message(){
        message = new Dialog(getMainActivity());
        message.requestWindowFeature(Window.FEATURE_NO_TITLE);
        message.setContentView(R.layout.dialog_renewal_sms);
        message.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        TextView textView = (TextView)message.findViewById(R.id.text_title);
        // Asks for SEND_SMS with request code 1 each time the preview opens. sendSMSMessage below
        // does not depend on the grant, because it hands the text to an SMS app.
        ActivityCompat.requestPermissions(getMainActivity(), new String[]{Manifest.permission.SEND_SMS},1);
        // The preview text is built separately from the body in sendSMSMessage, so any wording
        // change must be repeated there. This copy also ends with an extra space.
        textView.setText("Dear "+ClientName +"," + '\n' + '\n' +  "Your Example Assurance Policy " + Clientpolicyno + " is coming up for renewal on " + Clientnextduedate + "." + '\n'+'\n'+ "Please let me know for any assistance." + '\n' + '\n' + "Regards "+ Name +" ");
        Button btnYes = (Button) message.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMSMessage();
                message.cancel();
            }
        });
        // The preview has only a Yes button, which both sends and closes.
        message.show();
    }

    /**
     * Opens the user's SMS app through ACTION_SENDTO with the number and text filled in, and the
     * user still presses send there. For ClientMobile "12345" the URI is "smsto:12345".
     */
    protected void sendSMSMessage() {
        String body = "Dear "+ClientName +"," + '\n' + '\n' +  "Your Example Assurance Policy " + Clientpolicyno + " is coming up for renewal on " + Clientnextduedate + "." + '\n'+'\n'+ "Please let me know for any assistance." + '\n' + '\n' + "Regards "+ Name;
        try {
            Uri smsUri = Uri.parse("smsto:" + ClientMobile);
            Intent intent = new Intent(Intent.ACTION_SENDTO,smsUri);
            intent.putExtra("sms_body",body);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getMainActivity(),"SMS failed, please take permission.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again after returning from the SMS app.
        getMainActivity().setActionBarTitle("Renewal List");
    }
}
