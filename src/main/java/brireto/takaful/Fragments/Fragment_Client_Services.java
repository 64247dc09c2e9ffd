/*
 * Shows a grid of twenty client-service tiles and opens a matching screen when one is tapped.
 * onCreateView inflates the layout and makes the activity's toolbar its support action bar, then
 * hides that bar. It wires a drawer toggle, and hands the navigation view's item selections to the
 * hosting activity. The grid is filled from two parallel static arrays through ImageAdapter. Each
 * tap is routed by grid position to a new fragment shown through CallFragment, and ten of the
 * tiles first refuse with a toast when Type equals "M". A separate side-menu image toggles the
 * left drawer, and onResume sets the bar title.
 */
package brireto.takaful.Fragments;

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
import android.widget.Toast;

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;

public class Fragment_Client_Services extends BaseFragment {
    /**
     * Tile icons, kept in step with text and with the positions handled in the click listener.
     * Both arrays hold twenty entries, so positions 0 to 19 each get an icon and a label, and
     * several later tiles reuse the same proposal icon.
     */
    public static int[] clientservices = {R.drawable.policyinfochk, R.drawable.birthdaylistchk, R.drawable.proposalchk,

            R.drawable.renewalistchk, R.drawable.orphanlistchk, R.drawable.outschk, R.drawable.calculatorchk, R.drawable.taxchk, R.drawable.shipmentchk, R.drawable.cardchk, R.drawable.documentchk,
            R.drawable.uploadreportchk,R.drawable.docchk,R.drawable.proposalchk,R.drawable.proposalchk,R.drawable.proposalchk,R.drawable.proposalchk,
            R.drawable.proposalchk,R.drawable.proposalchk,R.drawable.proposalchk};

    /**
     * Tile labels, where entry i labels the tile whose branch handles position i. For example,
     * index 16 "PMR" opens Fragment_Client_Services_PMR and index 13 "Bounce Cheque Report" opens
     * BounceChequeReport.
     */
    public static String[] text = {"Policy Information", "Birthday List", "Initiate Request", "Renewal List",

            "Orphan Cases", "Outstanding Requirements", "T.S.A.R Calculator", "Tax Saving", "Shipment Tracker", "Credit Card Payment", "Document Upload", "Document Upload Report" ,"Doctor's List","Bounce Cheque Report","Unit Account Statment","Duplicate Receipt","PMR","Renewal Notice","Surrender Sub Status","Payment Detail"};

    /**
     * Image inside this fragment's own layout that opens or closes the activity's left drawer; it
     * is looked up in onCreateView before its listener is attached.
     */
    ImageView SideMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_client_services, container, false);
        final GridView gridView = view.findViewById(R.id.grid_view_client_services);
        SideMenu = view.findViewById(R.id.SideMenu);

        // The toolbar lives in the activity's layout, not in this fragment's view, so it is looked
        // up through getMainActivity().
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);

        // The hide acts on the bar just installed from the toolbar, so this call must come after
        // setSupportActionBar.
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation control to opening and closing the activity's
        // drawer. syncState then aligns the toggle's icon with the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Menu selections are handled by the hosting activity, which therefore has to implement
        // the navigation item-selected listener interface for this call to compile.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        docreport = 1;

        // The adapter receives both arrays, pairing icon i with label i for grid cell i, so
        // reordering one array without the other, or without the click branches, mislabels the
        // tiles.
        ImageAdapter imageAdapter = new ImageAdapter(getMainActivity(), clientservices, text);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions are matched one by one, and each branch builds a fresh fragment
                // instance and hands it to CallFragment. When Type equals "M", positions 0 to 8
                // and 12 show a "Not Allowed" toast and open nothing. Type must be non-null here,
                // or the equals call throws. A position outside 0 to 19 matches no branch and does
                // nothing.
                if (position==0) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Policy_Info fragment_policy_info = new Fragment_Policy_Info();
                        CallFragment(fragment_policy_info);
                    }
                } else if (position == 1) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Birthday_List birthday_list = new Fragment_Birthday_List();
                        CallFragment(birthday_list);
                    }
                } else if (position == 2) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Initiate_Request initiate_request = new Fragment_Initiate_Request();
                        CallFragment(initiate_request);
                    }

                } else if (position == 3) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Renew_List renew_list = new Fragment_Renew_List();
                        CallFragment(renew_list);
                    }
                } else if (position == 4) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Orphan_Case orphan_case = new Fragment_Orphan_Case();
                        CallFragment(orphan_case);
                    }
                } else if (position == 5) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Outstanding_Requirement outstanding_requirement = new Fragment_Outstanding_Requirement();
                        CallFragment(outstanding_requirement);
                    }
                } else if (position == 6) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Tsar_Calculator tsar_calculator = new Fragment_Tsar_Calculator();
                        CallFragment(tsar_calculator);
                    }
                } else if (position == 7) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Tax_Saving tax_saving = new Fragment_Tax_Saving();
                        CallFragment(tax_saving);
                    }
                } else if (position == 8) {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Shipment_Tracker shipment_tracker = new Fragment_Shipment_Tracker();
                        CallFragment(shipment_tracker);
                    }
                } else if (position == 9) {
                    // Positions 9 to 11 and 13 to 19 have no Type check, so they open for every
                    // user type, including "M".
                    Fragment_Credit_Card credit_card = new Fragment_Credit_Card();
                    CallFragment(credit_card);
                } else if (position == 10) {
                    Fragment_Document_Upload_Csd document_upload = new Fragment_Document_Upload_Csd();
                    CallFragment(document_upload);
                } else if (position == 11) {
                    Fragment_Document_Upload_Report_Csd document_upload_report = new Fragment_Document_Upload_Report_Csd();
                    CallFragment(document_upload_report);
                } else if (position == 12)
                {
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Doctor_List doctor_list = new Fragment_Doctor_List();
                        CallFragment(doctor_list);
                    }
                } else if (position == 13)
                {
                    // From here on each tile opens its screen directly, with no arguments set on
                    // the new fragment.
                    BounceChequeReport bounceChequeReport=new BounceChequeReport();
                    CallFragment(bounceChequeReport);
                }

                else if (position == 14)
                {
                    UAS_clientServices unitAccountStatement=new UAS_clientServices();
                    CallFragment(unitAccountStatement);
                }

                else if (position == 15)
                {
                    Fragment_duplicateReceipt duplicateReceipt = new Fragment_duplicateReceipt();
                    CallFragment(duplicateReceipt);
                }

                else if (position == 16)
                {

                    Fragment_Client_Services_PMR pmr=new Fragment_Client_Services_PMR();
                    CallFragment(pmr);

                }
                else if (position == 17)
                {
                    renewal_notice_ClientServices renewal_notice=new renewal_notice_ClientServices();
                    CallFragment(renewal_notice);

                }
                else if (position == 18)
                {
                    SurrenderRequest surrenderRequest = new SurrenderRequest();
                    CallFragment(surrenderRequest);
                }
                else if (position == 19)
                {
                    PaymentDetailCsd paymentDetailCsd=new PaymentDetailCsd();
                    CallFragment(paymentDetailCsd);
                }

            }

        });

        // Toggles the left drawer from the in-layout menu image. This gives the screen its own
        // drawer control while the toolbar stays hidden.
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravity.LEFT is used both to test and to change the drawer, so the drawer is
                // expected to sit on the left edge.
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
        // Runs on every resume rather than only at creation, so the title is reapplied each time
        // this fragment returns to the foreground.
        getMainActivity().setActionBarTitle("Client Services");
    }
}
