/*
 * Shows a ready-made birthday greeting for ClientName, signed with Name, in a text view bound by
 * ButterKnife. onCreateView sets up the shared toolbar and drawer and asks for SEND_SMS permission
 * with request code 1. The send button reaches onViewClicked through the generated binding, and
 * onViewClicked only shows a toast asking the user to send the message manually.
 */
package brireto.takaful.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.R;

public class Fragment_Birthday_Sms extends BaseFragment {

    Button btn_sendsms;
    TextView client;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view= inflater.inflate(R.layout.birthday_sms, container, false);
        // Binding must run before client.setText below, because client is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);
        final ImageView side=(ImageView)view.findViewById(R.id.SideMenu);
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
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);

                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The permission request fires on every view creation, and the greeting text is set
        // without waiting for the user's answer.
        ActivityCompat.requestPermissions(getMainActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
        client.setText("Dear " + ClientName + " best wishes  for a wonderful birthday and happiness through out the coming year . Regards " + Name +" ");
        return view;
    }

    /**
     * Switches on the clicked view's id so more buttons could share this handler. Only btn_sendsms
     * is handled, and any other id is ignored.
     */
    public void onViewClicked(View Btn) {
        switch (Btn.getId()) {
            case R.id.btn_sendsms:
                Toast.makeText(getActivity(), "Please send this message manually", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        getMainActivity().setActionBarTitle("Birthday SMS");
    }
}
