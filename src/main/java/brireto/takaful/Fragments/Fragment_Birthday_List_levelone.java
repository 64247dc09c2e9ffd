/*
 * Shows the clients whose birthdays fall in a chosen month and lets the user send each one a
 * birthday greeting by SMS. onCreateView sets up the drawer and a month spinner that writes a
 * two-digit Month string, and its search icon calls getData. getData fetches the list through
 * Retrofit using UserName and Month, then fills the ListView whose adapter onViewCreated built.
 * Tapping a row stores the client's name and mobile in ClientName and ClientMobile. The SMS steps
 * then run in order: confirm asks yes or no, Message shows a preview, and sendSMSMessage hands the
 * text to an SMS app.
 */
package brireto.takaful.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import brireto.takaful.ViewBinders.BirthdayBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Birthday_List_levelone extends BaseFragment {

    /**
     * Holds the records from the last successful fetch. Each 200 response clears and refills it
     * before it is copied into adapterCsd, so rows from an earlier month never mix with the new
     * ones.
     */
    ArrayList<Csd> val = new ArrayList<Csd>();
    /**
     * header and search are set by the ButterKnife binding during ButterKnife.bind. listview and
     * adapterCsd are set in onViewCreated and progress in getData. The sms and message dialogs are
     * rebuilt on every tap.
     */
    LinearLayout header;
    ListView listview;
    ProgressDialog progress;
    ImageView search;
    ArrayListAdapter<Csd> adapterCsd;
    Dialog sms, message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.frag_birthday_list_levelone,container,false);
        // Binding must come before search.setOnClickListener further down, because search stays
        // null until ButterKnife assigns it here.
        ButterKnife.bind(this, v);
        final ImageView side=(ImageView)v.findViewById(R.id.SideMenu);
        // Reuses the activity's toolbar and drawer: the action bar is hidden and the side icon
        // takes over opening the drawer, while the toggle keeps the drawer state in sync.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout)getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        side.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the left-edge drawer: one tap opens it and the next closes it.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);

                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // Spinner entries come from the months_levelone array resource. Only the selected position
        // is used below, never the entry's text.
        final Spinner spinner = (Spinner) v.findViewById(R.id.spinner_birthday);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getMainActivity(),
                R.array.months_levelone, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        spinner.getSelectedItem().toString();
                        // Position p maps to the two-digit string for month p+1, so position 4
                        // gives "05" and position 11 gives "12". Any other position leaves Month
                        // as it was.
                        switch (pos) {
                            case 0:
                                Month="01";
                                break;
                            case 1:
                                Month="02";
                                break;
                            case 2:
                                Month="03";
                                break;
                            case 3:
                                Month="04";
                                break;
                            case 4:
                                Month="05";
                                break;
                            case 5:
                                Month="06";
                                break;
                            case 6:
                                Month="07";
                                break;
                            case 7:
                                Month="08";
                                break;
                            case 8:
                                Month="09";
                                break;
                            case 9:
                                Month="10";
                                break;
                            case 10:
                                Month="11";
                                break;
                            case 11:
                                Month="12";
                                break;
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        showLongToastInCenter(getMainActivity(), "asdas");
                    }
                }
        );
        // Nothing loads on its own; a fetch for the current Month happens only when the search
        // icon is tapped.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview=(ListView)view.findViewById(R.id.listView);
        // The adapter renders rows through BirthdayBinder, but the ListView gets it only in
        // getData's success path, so the list stays empty until a search succeeds.
        adapterCsd= new ArrayListAdapter<Csd>(getActivity(), new BirthdayBinder());
        listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view_listview, int position, long id) {
                // Name and mobile are read from the tapped row's TextViews rather than from val,
                // so they are exactly what BirthdayBinder displayed.
                String demo= ((TextView)view_listview.findViewById(R.id.birthday_clientname)).getText().toString();
                String mob= ((TextView)view_listview.findViewById(R.id.birthday_mob)).getText().toString();
                ClientName=demo;
                ClientMobile=mob;
                // A row that shows "-" for the mobile stops here with a toast, so no SMS dialog
                // opens without a number.
                if(mob.equals("-"))
                {
                    Toast.makeText(getMainActivity(), "Client mobile number not found", Toast.LENGTH_SHORT).show();
                }
                else{
                    confirm();
                }


            }
        });
    }



    private void getData() {
        // An indeterminate modal progress dialog blocks the screen during the request. Every
        // branch below, including failure and exception, cancels it.
        progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService= ApiClient.getClient().create(ApiInterface.class);
        // The request carries the logged-in UserName and the Month last written by the spinner;
        // with no selection made yet, Month is whatever value it already held.
        Call<Example> call= apiService.getbirthdaylist(UserName,Month);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try{
                    // Only HTTP 200 counts as success. Any other code just dismisses the progress
                    // dialog and leaves the previously shown list and header untouched.
                    if (response.code()== 200) {
                        val.clear();
                        // A null body or a null Csd list throws here. The catch below then shows
                        // "No list Found", empties val and the adapter, and hides the header.
                        val.addAll(response.body().getCsd());
                        adapterCsd.clearList();
                        adapterCsd.addAll(val);
                        // The same adapter object is attached again on each success, which makes
                        // the ListView show the refreshed contents.
                        listview.setAdapter(adapterCsd);
                        header.setVisibility(View.VISIBLE);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }

                }
                catch (Exception e)
                {progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    adapterCsd.clearList();
                    val.clear();
                    header.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // On a network or conversion failure the error is logged, a short toast is shown
                // and the dialog is dismissed; the current list stays on screen.
                Log.e(TAG, t.toString());
                Toast.makeText(getActivity(), "Invalid ", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }
    /**
     * The first step of the SMS flow is a title-less dialog with a transparent background that
     * names ClientName. Yes closes it and opens Message; No only closes it.
     */
    public void confirm()
    {
        sms = new Dialog(getMainActivity());
        sms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sms.setContentView(R.layout.dialog_sms);
        sms.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView msg = (TextView) sms.findViewById(R.id.text_title);
        msg.setText("Do you  really want to send sms to " + ClientName +" ??\n\nCharges may Apply\n");
        Button btn_yes = (Button) sms.findViewById(R.id.btn_yes);
        Button btn_no = (Button) sms.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms.cancel();
                Message();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms.cancel();
            }
        });
        sms.show();
    }
    /**
     * The second step previews the greeting, addressed with ClientName and signed with Name. Its
     * Yes button sends the message through sendSMSMessage and then closes the preview.
     */
    public void Message()
    {
        message = new Dialog(getMainActivity());
        message.requestWindowFeature(Window.FEATURE_NO_TITLE);
        message.setContentView(R.layout.dialog_sms_confirm);
        message.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        TextView msg = (TextView) message.findViewById(R.id.text_title);
        // Asks for SEND_SMS with request code 1 every time the preview opens. The dialog is shown
        // without waiting for the user's answer.
        ActivityCompat.requestPermissions(getMainActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
        msg.setText("Dear " + ClientName + ",\n\nBest wishes  for a wonderful birthday and happiness throughout the coming year.\n\nRegards " + Name );
        Button btn_yes = (Button) message.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMSMessage();
                message.cancel();
            }
        });
        message.show();
    }

    /**
     * Builds the greeting again from ClientName and Name and opens an SMS app through an
     * ACTION_SENDTO intent. The intent carries a smsto: URI for ClientMobile and the text in the
     * sms_body extra, so the user still sends it from that app.
     */
    protected void sendSMSMessage()
    {
        String msg = "Dear " + ClientName + ",\n\nBest wishes for a wonderful birthday and happiness throughout the coming year.\n\nRegards "+Name;
        String commaSeperatedNumbers=ClientMobile;
        try
        {
            String uri = "smsto:"+commaSeperatedNumbers;
            Uri smsUri = Uri.parse(uri);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            sendIntent.putExtra("sms_body", msg);
            // If no installed app handles the intent, startActivity throws. The catch turns that
            // into a long toast instead of a crash.
            startActivity(sendIntent);
        }
        catch(Exception e)
        {
            Toast.makeText(getMainActivity(),"SMS failed, please take permission.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    /**
     * Sets the title on every resume, so returning from the SMS app or another screen restores
     * "Birthday List".
     */
    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Birthday List");
    }
}
