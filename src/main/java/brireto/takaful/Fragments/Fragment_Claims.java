/*
 * Presents the claims menu as a grid of four image-and-caption tiles, and on a tap swaps in the
 * fragment for that claim task. onCreateView sets docreport to 3, sets up the shared toolbar and
 * drawer, and fills the grid through ImageAdapter from two arrays. The item listener chooses the
 * next screen by grid position. For the two intimation forms it first checks the shared Type
 * string and refuses them when Type is "M".
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Fragment_Claims extends BaseFragment{
    /**
     * Drawables for the four tiles. Index i must match text[i], because ImageAdapter receives both
     * arrays and the click handler relies on that same order.
     */
    public static int[] claims={R.drawable.refreportchk,R.drawable.deathform,R.drawable.documentchk,R.drawable.uploadreportchk};
    /**
     * Captions shown under each tile, in the same order as claims. Reordering either array changes
     * which fragment a tile opens.
     */
    public static String[] text={"Living Benefit Intimation Form","Death Intimation Form","Document Upload","Documents Upload Report"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.frag_claims,container,false);
        GridView gridView = (GridView)v.findViewById(R.id.grid_view_claims);

        final ImageView side=(ImageView)v.findViewById(R.id.SideMenu);
        // docreport is set to 3 every time this view is created, before any tile can be tapped.
        docreport=3;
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
        // ImageAdapter gets both arrays, so the grid shows four tiles. Positions 0 to 3 line up
        // with the branches of the click listener below.
        gridView.setAdapter(new ImageAdapter(getMainActivity(),claims,text));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the intimation forms. Both are blocked with a "Not
                // Allowed" toast when Type equals "M" and otherwise open their form fragment
                // through CallFragment.
                if(position==0)
                {
                    // Type must be non-null here; equals is called on it directly, so a null Type
                    // would throw when either of the first two tiles is tapped.
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Living_Benefit_Claim claim = new Fragment_Living_Benefit_Claim();
                        CallFragment(claim);
                    }
                }
                else if (position == 1){
                    if(Type.equals("M")){
                        Toast.makeText(getMainActivity(), "Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Fragment_Death_Intimation death = new Fragment_Death_Intimation();
                        CallFragment(death);
                    }
                }
                else if (position == 2) {
                    Fragment_Document_Upload_Cod document = new Fragment_Document_Upload_Cod();
                    CallFragment(document);
                }
                 else if (position == 3) {
                    Fragment_Document_Upload_Report_cod reports = new Fragment_Document_Upload_Report_cod();
                    CallFragment(reports);
                }
            }
        });
        // The side icon toggles the left-edge drawer: one tap opens it and the next closes it.
        side.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);

                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        return v;
    }
    /**
     * Sets the title on every resume, so coming back from a claim screen restores "Claims".
     */
    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Claims");
    }
}
