/*
 * Lets the user look up a policy by number, then request its outstanding requirements for one of
 * four request kinds and show them in a list. A search click reads the number into POL and asks
 * the outstanding endpoint for the holder's name. On success it shows the name and the submit
 * button, and it hides the list and its header. A submit click uses the checked radio button to
 * choose the alteration, non-financial, surrender or reinstatement endpoint, sends it the stored
 * POL, and replaces the list's rows with the reply. Views are bound in onCreateView and the list
 * adapter is built in onViewCreated, so both exist before any click is handled.
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.ViewBinders.DocumentUploadReportBinderOutStandingReqS;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Outstanding_Requirement extends BaseFragment {



    /**
     * Each radio button selects one request endpoint on submit; onViewClicked unchecks the others
     * itself.
     */
    RadioButton Rad_A, Rad_S, Rad_R, Rad_F;
    Button Sumit_Button;
    EditText edit_pol;
    ImageView Search_Button;
    TextView Polname;
    /**
     * The policy number captured at the last search. Submit sends this value, not the field's
     * current text.
     */
    String POL;
    ListView List1;
    String Rad1, Rad2, Rad3, Rad4;
    LinearLayout LL123;
    /**
     * Built in onViewCreated and reloaded by each successful submit reply.
     */
    ArrayListAdapter<Csd> adapter_docuploadreport_list;
    /**
     * Holds the rows of the latest successful submit reply. It is cleared before each refill, so
     * rows from an earlier request never mix with new ones.
     */
    ArrayList<Csd> docuploadreportlist = new ArrayList<>();
    /**
     * The same list view as List1, since both are found by R.id.List_view_rep; this is the
     * reference that is given the adapter.
     */
    ListView listviewdoc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_outstanding_requirement, container, false);
        // ButterKnife finds Fragment_Outstanding_Requirement_ViewBinding by name and fills
        // edit_pol, the radio buttons, the submit button and the other bound fields. It also
        // routes their clicks to onViewClicked, so it must run before any of those fields are
        // used.
        ButterKnife.bind(this, view);

        ImageView imageView = (ImageView) view.findViewById(R.id.SideMenu);

        // The toolbar and drawer belong to the host activity. Each time this view is created, the
        // activity's action bar is reset to that toolbar and then hidden, which leaves the
        // SideMenu icon as the way to move the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle keeps the drawer indicator in step with the drawer's state, and syncState
        // applies the current open or closed state at once.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Menu selections go to the main activity, which is passed here as the item-selected
        // listener.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A click on the icon closes the drawer when it is open and opens it otherwise.
                if (drawer.isDrawerOpen(3)) {
                    drawer.closeDrawer(3);
                } else {
                    drawer.openDrawer(3);
                }
            }
        });

        return view;
    }


    /**
     * The one handler for every bound click, chosen by the clicked view's id. Search and submit
     * share POL, and the radio cases keep at most one request kind checked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Search_Policy23:
                POL = edit_pol.getText().toString();

                // An empty number stops here with a toast and hides submit, so a request cannot
                // follow an empty search.
                if (POL.isEmpty()) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No", Toast.LENGTH_SHORT).show();
                    Sumit_Button.setVisibility(View.INVISIBLE);
                } else {
                    // Clears the previous holder's name and hides submit until this lookup returns
                    // a name.
                    Polname.setText("");
                    Sumit_Button.setVisibility(View.INVISIBLE);
                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                    // UserName is sent together with the policy number; the first Csd row of the
                    // reply carries the holder's FULLNAME.
                    Call<Example> call = apiInterface.outstanding(UserName, POL);
                    call.enqueue(new Callback<Example>() {
                        @Override
                        public void onResponse(Call<Example> call, Response<Example> response) {
                            // The reply can arrive after the fragment has left its activity.
                            // Returning here avoids showing a toast with no context and updating
                            // views that are no longer on screen.
                            if (getActivity() == null) return;
                            try {
                                int code = response.code();
                                // A failed Retrofit reply has a null body, and an empty Csd list
                                // has no row 0. Both throw here and end in the catch's "Not sent"
                                // toast, not in the else branch.
                                String full = response.body().getCsd().get(0).getFULLNAME();
                                // For example, a 200 reply whose first row has a non-empty
                                // FULLNAME shows that name and the submit button. A 200 reply with
                                // an empty FULLNAME shows the services toast and leaves submit
                                // hidden.
                                if (!(full.isEmpty()) && code == 200) {

                                    Polname.setText(full);
                                    Toast.makeText(getActivity(), "Data Fetched Successfully", Toast.LENGTH_LONG).show();
                                    Sumit_Button.setVisibility(View.VISIBLE);
                                     // The list and header stay hidden until a request is
                                     // submitted, so rows from the previous policy are not shown
                                     // next to the new name.
                                     List1.setVisibility(View.INVISIBLE);
                                    LL123.setVisibility(View.INVISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), "Data Could Not be Fetched Check Services", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                System.out.println("Error " + e.getMessage());
                                Toast.makeText(getActivity(), "Not sent", Toast.LENGTH_LONG).show();

                            }


                        }

                        @Override
                        public void onFailure(Call<Example> call, Throwable t) {
                            // Logged before the activity check, so the failure is recorded even
                            // when the fragment is gone.
                            Log.e(TAG, t.toString());
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Check Network", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                break;


            case R.id.btn_submit:


                // Nothing is sent unless one of the four kinds is checked; otherwise only a toast
                // is shown.
                if (Rad_R.isChecked() || Rad_S.isChecked() || Rad_F.isChecked() || Rad_A.isChecked()) {
                    // The first checked button in the order A, F, S, R chooses the endpoint; the
                    // radio cases below normally leave only one checked.
                    if (Rad_A.isChecked()) {

                        // Taken from POL, the policy last searched, so a number typed after the
                        // search is not sent.
                        final String policyno = POL;
                        // The list and header are shown before the reply arrives, so until then
                        // they still hold the previous rows.
                        List1.setVisibility(View.VISIBLE);
                        LL123.setVisibility(View.VISIBLE);

                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        // The alteration endpoint takes only the policy number; the user name is
                        // not sent.
                        Call<Example> call = apiInterface.alterantion(policyno);

                        call.enqueue(new Callback<Example>() {
                            @Override
                            public void onResponse(Call<Example> call, Response<Example> response) {
                                if (getActivity() == null) return;

                                try {

                                    // A reply that is not 200 changes nothing on screen, and the
                                    // list keeps its previous rows.
                                    if (response.code() == 200) {
                                        // length records this reply's row count, for example 3 for
                                        // a reply with three Csd rows.
                                        length = response.body().getCsd().size();

                                        docuploadreportlist.clear();

                                        docuploadreportlist.addAll(response.body().getCsd());
                                        // The adapter is detached, emptied, refilled from
                                        // docuploadreportlist and set again, which makes the list
                                        // rebuild every row. A reply with three rows therefore
                                        // shows exactly those three.
                                        listviewdoc.setAdapter(null);
                                        adapter_docuploadreport_list.clearList();
                                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error " + e.getMessage());
                                    // Any exception while reading the reply, such as a null body,
                                    // ends here with a toast.
                                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<Example> call, Throwable t) {
                                if (getActivity() == null) return;
                                Log.e(TAG, t.toString());
                                Toast.makeText(getMainActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (Rad_F.isChecked()) {
                        String policyno = POL;
                        List1.setVisibility(View.VISIBLE);
                        LL123.setVisibility(View.VISIBLE);
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        Call<Example> call = apiInterface.nonfinancial(policyno);

                        call.enqueue(new Callback<Example>() {
                            @Override
                            public void onResponse(Call<Example> call, Response<Example> response) {
                                if (getActivity() == null) return;
                                try {

                                    if (response.code() == 200) {
                                        length = response.body().getCsd().size();

                                        docuploadreportlist.clear();
                                        docuploadreportlist.addAll(response.body().getCsd());
                                        listviewdoc.setAdapter(null);
                                        adapter_docuploadreport_list.clearList();
                                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error " + e.getMessage());
                                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Example> call, Throwable t) {
                                if (getActivity() == null) return;
                                Log.e(TAG, t.toString());
                                Toast.makeText(getMainActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (Rad_S.isChecked()) {
                        String policyno = POL;
                        List1.setVisibility(View.VISIBLE);
                        LL123.setVisibility(View.VISIBLE);

                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        Call<Example> call = apiInterface.surrender(policyno);

                        call.enqueue(new Callback<Example>() {
                            @Override
                            public void onResponse(Call<Example> call, Response<Example> response) {
                                if (getActivity() == null) return;
                                try {

                                    if (response.code() == 200) {
                                        length = response.body().getCsd().size();

                                        docuploadreportlist.clear();
                                        docuploadreportlist.addAll(response.body().getCsd());
                                        listviewdoc.setAdapter(null);
                                        adapter_docuploadreport_list.clearList();
                                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error " + e.getMessage());
                                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Example> call, Throwable t) {
                                if (getActivity() == null) return;
                                Log.e(TAG, t.toString());
                                // Surrender and reinstatement failures show "No Data Found"
                                // instead of "Network Error".
                                Toast.makeText(getMainActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else if (Rad_R.isChecked()) {
                        String policyno = POL;
                        List1.setVisibility(View.VISIBLE);
                        LL123.setVisibility(View.VISIBLE);
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        Call<Example> call = apiInterface.reinstate(policyno);

                        call.enqueue(new Callback<Example>() {
                            @Override
                            public void onResponse(Call<Example> call, Response<Example> response) {
                                if (getActivity() == null) return;
                                try {

                                    if (response.code() == 200) {
                                        length = response.body().getCsd().size();

                                        docuploadreportlist.clear();


                                        docuploadreportlist.addAll(response.body().getCsd());
                                        listviewdoc.setAdapter(null);
                                        adapter_docuploadreport_list.clearList();
                                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                                    }
                                } catch (Exception e) {
                                    System.out.println("Error " + e.getMessage());
                                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Example> call, Throwable t) {
                                if (getActivity() == null) return;
                                Log.e(TAG, t.toString());
                                Toast.makeText(getMainActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } else {
                    Toast.makeText(getMainActivity(), "Please Select the Request ", Toast.LENGTH_SHORT).show();
                }


                break;


            // The click has already toggled the button, so the state tested here is the new one.
            // When it is checked, the other three are cleared so that only this kind stays
            // selected.
            case R.id.rbtn_alternation:
                if (Rad_A.isChecked()) {
                    Rad_F.setChecked(false);
                    Rad_R.setChecked(false);
                    Rad_S.setChecked(false);
                }
                break;

            // As with alteration: once non-financial is checked, the other three are cleared.
            case R.id.rbtn_non_financial:
                if (Rad_F.isChecked()) {
                    Rad_R.setChecked(false);
                    Rad_S.setChecked(false);
                    Rad_A.setChecked(false);
                }


                break;
            // As with alteration: once reinstatement is checked, the other three are cleared.
            case R.id.rbtn_reinstatement:
                if (Rad_R.isChecked()) {
                    Rad_F.setChecked(false);
                    Rad_S.setChecked(false);
                    Rad_A.setChecked(false);
                }

                break;
            // As with alteration: once surrender is checked, the other three are cleared.
            case R.id.rbtn_surrender:
                if (Rad_S.isChecked()) {
                    Rad_F.setChecked(false);
                    Rad_R.setChecked(false);
                    Rad_A.setChecked(false);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Outstanding Requirement");
    }

    /**
     * Blanks one of Rad1 to Rad4, chosen by the first checked button in the order A, S, R, F.
     */
    private void Radio() {


        if (Rad_A.isChecked()) {
            Rad1 = "";
        } else if (Rad_S.isChecked()) {
            Rad2 = "";
        } else if (Rad_R.isChecked()) {
            Rad3 = "";
        } else if (Rad_F.isChecked()) {
            Rad4 = "";
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listviewdoc = (ListView) view.findViewById(R.id.List_view_rep);
        // Rows are drawn by DocumentUploadReportBinderOutStandingReqS. The adapter is attached to
        // the list only when a submit reply arrives.
        adapter_docuploadreport_list = new ArrayListAdapter<Csd>(getActivity(), new DocumentUploadReportBinderOutStandingReqS());

        // Single-choice mode lets only one row at a time be marked as checked.
        listviewdoc.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        listviewdoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long x) {

            }
        });

    }
}
