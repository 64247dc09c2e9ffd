/*
 * Shows the four-tile My Leads grid, sets up the activity's navigation drawer with the toolbar
 * hidden, and handles the outcome of a barcode scan. Position 0 does nothing, positions 1 and 3
 * both start Detail_Lead_Activity, and position 2 starts a scan through IntentIntegrator on the
 * main activity. When a scan result reaches onActivityResult, its text is parsed as a URI and
 * passed to any app that can view it.
 */
package brireto.takaful.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import brireto.takaful.Activities.Detail_Lead_Activity;
import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;
import brireto.takaful.barcode.IntentIntegrator;
import brireto.takaful.barcode.IntentResult;

public class Fragment_My_Leads extends BaseFragment {
 /**
  * Icons for the four tiles. This array is static and shared by all instances, while the labels
  * below belong to each instance.
  */
 public static  int[] my_leads = new int[]{R.drawable.addleadchk, R.drawable.viewleadchk,
            R.drawable.scannerchk,R.drawable.followupchk};
  /**
   * Labels in the same order as my_leads; click position k refers to both arrays at index k.
   */
  public String[] text = new String[]{"Add Lead", "View Leads",
            "Business Card Scanner","Lead Follow-ups"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_my_leads,container,false);


        GridView gridView=(GridView)view.findViewById(R.id.grid_view_leads);

        ImageView sidemenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The toolbar, drawer and navigation view come from the hosting activity's layout, and the
        // action bar is hidden so that the SideMenu icon opens the drawer instead.
        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        final NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());



        gridView.setAdapter(new ImageAdapter(getMainActivity(), my_leads,text));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)      {

                if(i == 0) {
                    // "Add Lead" has no action
                }
                else if (i == 1){

                    // View Leads and Lead Follow-ups both start the same activity with no extras,
                    // so the intent does not say which tile was tapped.
                    Intent start_leadscreen = new Intent(getActivity(), Detail_Lead_Activity.class);
                    startActivity(start_leadscreen);

                }
                else if (i == 2){
                    // The integrator is built on the main activity, so the scan is started from
                    // that activity and not from this fragment.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getMainActivity());
                    intentIntegrator.initiateScan();
                }
                else if (i == 3) {
                    Intent start_leadscreen = new Intent(getActivity(), Detail_Lead_Activity.class);
                    startActivity(start_leadscreen);

                }
            }
        });


        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the check and the open or close use Gravity.LEFT, so the drawer has to be
                // on the left edge.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // The title is set again whenever this screen resumes.
        getMainActivity().setActionBarTitle("My Leads");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null parse result with contents is acted on (a cancelled scan has none); other
        // activity results pass through after the super call.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // For example, scanned text that is a web address becomes a VIEW intent for that address.
        // Text without a scheme still parses into a Uri but may match no app.
        if (result != null && result.getContents() != null) {

            String contents = result.getContents();
            Uri scannedUri = Uri.parse(contents);
            Intent i = new Intent(Intent.ACTION_VIEW,scannedUri);
            // If no installed app accepts the intent, startActivity throws
            // ActivityNotFoundException, and catching it keeps arbitrary scanned text from ending
            // the screen.
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                // No app can view this content; nothing is opened.
            }

       }



    }
}
