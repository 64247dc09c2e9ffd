/*
 * Shows the user's leads in a pull-to-refresh list and, when a row is tapped, fetches that lead's
 * follow-up record and opens Lead_Activity. GetLeads requests the leads for BaseFragment.UserName
 * and refills eleven parallel lists index by index. Binddata then hands eight of those lists to
 * HomeListView_Adapter, and a tap reads id and statAPP back at the row's position. Lead details
 * reach Lead_Activity only through static fields on BaseFragment, never through Intent extras, so
 * all of them are assigned before startActivity. Back always goes to MainActivity.
 */
package brireto.takaful.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import brireto.takaful.Adapters.HomeListView_Adapter;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Detail_Lead_Activity extends BaseActivity {

    /**
     * Row positions in this list line up with indexes in the parallel lists, because the adapter
     * is built from those same lists.
     */
    ListView ViewMoreLeads;

    SwipeRefreshLayout pullToRefresh;
    /**
     * Parallel lists: entry i of every list describes the same lead, in server order. id holds
     * INDEXPTR, the key that a tap sends to the follow-up request.
     */
    ArrayList<String> id;
    /**
     * STATUS_APP per lead. Only the value "K" lets a tap open the detail screen.
     */
    ArrayList<String> statAPP;
    ArrayList<String> name;
    ArrayList<String> mobile;
    /**
     * Holds each lead's ADDRESS value, not a city.
     */
    ArrayList<String> city;
    ArrayList<String> cnic;
    ArrayList<String> email;
    ArrayList<String> genON;
    ArrayList<String> genBY;
    ArrayList<String> asON;
    /**
     * Display text per lead, "Un Opened" or "Opened", derived from the server's LEADVIEW flag.
     */
    ArrayList<String> LEADVIEW;
    /**
     * Scratch value for the flag of the row being processed in GetLeads. It is reset after each
     * row.
     */
    String Leadviewstatus;
    /**
     * Id of the most recently tapped lead. DiffLeads also reads it, so a tap must happen before
     * DiffLeads runs.
     */
    String indptr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must contain the ids ViewMoreLeads and refresh. Otherwise findViewById
        // returns null and the listener setup below throws.
        setContentView(R.layout.activity_main2);
        ViewMoreLeads = (ListView) findViewById(R.id.ViewMoreLeads);
        pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // GetLeads only enqueues the request, so the spinner is hidden straight away,
                // before the reloaded list arrives.
                GetLeads();
                pullToRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
                pullToRefresh.setRefreshing(false);

            }
        });
        // The lists must exist before the first GetLeads reply, because its callback clears and
        // appends to them.
        id = new ArrayList<>();
        statAPP = new ArrayList<>();
        name = new ArrayList<>();
        mobile = new ArrayList<>();
        city = new ArrayList<>();
        cnic = new ArrayList<>();
        email = new ArrayList<>();
        genON = new ArrayList<>();
        genBY = new ArrayList<>();
        asON = new ArrayList<>();
        LEADVIEW = new ArrayList<>();
        GetLeads();
        ViewMoreLeads.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The field is qualified with this because the callback parameter named id (the
                // row id) hides it.
                indptr = Detail_Lead_Activity.this.id.get(position);
                // Published at once. It is assigned again from the local copy when a valid reply
                // arrives.
                BaseFragment.Indptr = indptr;

                // Stored before the request is sent; the callback keeps local copies so a later tap
                // cannot change the lead this reply is checked against and opened for.
                final String tappedId = indptr;
                final String tappedStatus = statAPP.get(position);
                BaseFragment.statusAPP = tappedStatus;


                // The request runs in the background. Retrofit on Android delivers the callback on
                // the main thread, so it can show toasts and start activities.
                ApiClient.getClient().create(ApiInterface.class).getleadsfollowup(indptr).enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {


                        // The detail screen opens only for a lead whose status is "K" and whose
                        // reply has at least one follow-up row. Anything else shows "Data not
                        // available", including a status such as "P", a null body from a non-2xx
                        // reply, or an empty list. The request is sent for every tap, whatever the
                        // status.
                        if (tappedStatus.equals("K") && response.body() != null && response.body().getLeadsfollowup() != null && response.body().getLeadsfollowup().size() > 0) {
                            // Restored from the local copies, because another tap may have
                            // overwritten these statics while this request was in flight.
                            BaseFragment.Indptr = tappedId;
                            BaseFragment.statusAPP = tappedStatus;
                            // Only the first follow-up row is used. Each field goes into the
                            // BaseFragment static of matching name, except that getAMOUNT fills
                            // MAMOUNT and getEMAIL fills Email.
                            BaseFragment.CustomerName = response.body().getLeadsfollowup().get(0).getCUSTOMERNAME();

                            BaseFragment.CustomerAdress = response.body().getLeadsfollowup().get(0).getADDRESS();
                            BaseFragment.CustomerCnic = response.body().getLeadsfollowup().get(0).getCNIC();
                            BaseFragment.CONTACTNO = response.body().getLeadsfollowup().get(0).getCONTACTNO();
                            BaseFragment.CITYINDEX=response.body().getLeadsfollowup().get(0).getCITYINDEX();
                            BaseFragment.STATUS=response.body().getLeadsfollowup().get(0).getSTATUS();
                             BaseFragment.GENERATEBY=response.body().getLeadsfollowup().get(0).getGENERATEBY();
                            BaseFragment.GENERATEDATE=response.body().getLeadsfollowup().get(0).getGENERATEDATE();
                            BaseFragment.ASSIGNBY=response.body().getLeadsfollowup().get(0).getASSIGNBY();
                            BaseFragment.ASSIGNDATE=response.body().getLeadsfollowup().get(0).getASSIGNDATE();
                            BaseFragment.ASSIGNTO=response.body().getLeadsfollowup().get(0).getASSIGNTO();
                            BaseFragment.LASTFOLLOWUPDATE=response.body().getLeadsfollowup().get(0).getLASTFOLLOWUPDATE();
                            BaseFragment.SOURCEINDEX=response.body().getLeadsfollowup().get(0).getSOURCEINDEX();
                            BaseFragment.PRIORITY=response.body().getLeadsfollowup().get(0).getPRIORITY();
                            BaseFragment.COMMENTS=response.body().getLeadsfollowup().get(0).getCOMMENTS();
                            BaseFragment.MAMOUNT=response.body().getLeadsfollowup().get(0).getAMOUNT();
                            BaseFragment.PERIOD=response.body().getLeadsfollowup().get(0).getPERIOD();
                            BaseFragment.PCOMMUNICATION=response.body().getLeadsfollowup().get(0).getPCOMMUNICATION();
                            BaseFragment.PDATE=response.body().getLeadsfollowup().get(0).getPDATE();
                            BaseFragment.MEDIUMINDEX=response.body().getLeadsfollowup().get(0).getMEDIUMINDEX();
                            BaseFragment.ISCOMPLETE=response.body().getLeadsfollowup().get(0).getISCOMPLETE();
                            BaseFragment.ENTRYFROM=response.body().getLeadsfollowup().get(0).getENTRYFROM();
                            BaseFragment.ASSIGNTYPE=response.body().getLeadsfollowup().get(0).getASSIGNTYPE();
                            BaseFragment.PRODUCTPREFIX=response.body().getLeadsfollowup().get(0).getPRODUCTPREFIX();
                            BaseFragment.CAMPAIGNINDEX=response.body().getLeadsfollowup().get(0).getCAMPAIGNINDEX();
                            BaseFragment.CCIDENTITY=response.body().getLeadsfollowup().get(0).getCCIDENTITY();
                            BaseFragment.GENERATEDLEADCC=response.body().getLeadsfollowup().get(0).getGENERATEDLEADCC();
                            BaseFragment.LEADCHECK=response.body().getLeadsfollowup().get(0).getLEADCHECK();
                            BaseFragment.CITYINDEXCS=response.body().getLeadsfollowup().get(0).getCITYINDEXCS();
                            BaseFragment.SUBSOURCE=response.body().getLeadsfollowup().get(0).getSUBSOURCE();
                            BaseFragment.Email=response.body().getLeadsfollowup().get(0).getEMAIL();
                            BaseFragment.DEPENDENTS=response.body().getLeadsfollowup().get(0).getDEPENDENTS();
                            BaseFragment.MARITALSTATUS=response.body().getLeadsfollowup().get(0).getMARITALSTATUS();
                            BaseFragment.PROFESSION=response.body().getLeadsfollowup().get(0).getPROFESSION();
                            BaseFragment.CHILDREN=response.body().getLeadsfollowup().get(0).getCHILDREN();






                            // The Intent carries no extras; the record travels only through the
                            // statics assigned above.
                            Intent intent = new Intent(Detail_Lead_Activity.this, Lead_Activity.class);
                            startActivity(intent);
                        } else Toast.makeText(Detail_Lead_Activity.this, "Data not available", Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {

                        // Retrofit calls onFailure for transport or conversion errors, not for
                        // HTTP error codes, which go to onResponse. No static fields are changed
                        // on this path.
                        Toast.makeText(Detail_Lead_Activity.this, "Error while getting record froms erver", Toast.LENGTH_SHORT).show();


                    }
                });


            }
        });
    }

    /**
     * Called from onCreate and from every pull-to-refresh. Each reply replaces the whole list
     * contents, so when requests overlap, the last reply to arrive wins.
     */
    public void GetLeads() {


        ApiClient.getClient().create(ApiInterface.class).getleads(BaseFragment.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(final Call<Example> call, Response<Example> response) {


                // Only status 200 rebuilds the list. Any other code, such as 204 or 500, keeps the
                // previous rows and shows "Data Not Found".
                if (response.code() == 200) {
                    // All eleven lists are cleared together so they stay the same length; clearing
                    // only some would misalign positions between rows and ids.
                    id.clear();
                    statAPP.clear();
                    mobile.clear();
                    city.clear();
                    name.clear();
                    cnic.clear();
                    email.clear();
                    genON.clear();
                    genBY.clear();
                    asON.clear();
                    LEADVIEW.clear();

                    // Requires a non-null body with a non-null leads list. An empty list gives an
                    // empty ListView.
                    for (int i = 0; i < response.body().getLeads().size(); i++) {

                        statAPP.add(response.body().getLeads().get(i).getSTATUS_APP());
                        id.add(response.body().getLeads().get(i).getINDEXPTR());
                        mobile.add(response.body().getLeads().get(i).getCONTACTNO());
                        city.add(response.body().getLeads().get(i).getADDRESS());
                        name.add(response.body().getLeads().get(i).getCUSTOMERNAME());
                        cnic.add(response.body().getLeads().get(i).getCNIC());
                        email.add(response.body().getLeads().get(i).getEMAIL());
                        genON.add(response.body().getLeads().get(i).getGENERATEDATE());
                        genBY.add(response.body().getLeads().get(i).getGENERATEBY());
                        asON.add(response.body().getLeads().get(i).getASSIGNDATE());
                        Leadviewstatus = response.body().getLeads().get(i).getLEADVIEW();
                        // A flag of "0" becomes "Un Opened"; any other value, for example "1",
                        // becomes "Opened". The flag must be non-null, because equals is called on
                        // it.
                        if (Leadviewstatus.equals("0")) {

                            LEADVIEW.add("Un Opened");
                            Leadviewstatus = "";
                        } else {
                            LEADVIEW.add("Opened");

                        }
                        Leadviewstatus = "";

                    }
                    // The adapter is rebuilt once, after every list has been filled.
                    Binddata();
                } else
                    Toast.makeText(Detail_Lead_Activity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Toast.makeText(Detail_Lead_Activity.this, "Data Not Found", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Replaces the ListView's adapter with a new one over eight of the lists; mobile, city and
     * statAPP are not passed. It touches the view, so it must run on the main thread, as it does
     * from the GetLeads callback.
     */
    public void Binddata() {

        final HomeListView_Adapter adapter = new HomeListView_Adapter(Detail_Lead_Activity.this, LEADVIEW, id, name, email, cnic, genBY, genON, asON);
        ViewMoreLeads.setAdapter(adapter);
    }


    /**
     * Requests getleadsfollowup2 for indptr and copies the first row into the BaseFragment
     * statics, then opens Lead_Activity. There is no status or empty check, so it needs a non-null
     * body with at least one row. It copies the fields up to SUBSOURCE and leaves Email,
     * DEPENDENTS, MARITALSTATUS, PROFESSION and CHILDREN as they were.
     */
    private void DiffLeads() {


        ApiClient.getClient().create(ApiInterface.class).getleadsfollowup2(indptr).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                BaseFragment.CustomerName = response.body().getLeadsfollowup().get(0).getCUSTOMERNAME();

                BaseFragment.CustomerAdress = response.body().getLeadsfollowup().get(0).getADDRESS();
                BaseFragment.CustomerCnic = response.body().getLeadsfollowup().get(0).getCNIC();
                BaseFragment.CONTACTNO = response.body().getLeadsfollowup().get(0).getCONTACTNO();
                BaseFragment.CITYINDEX=response.body().getLeadsfollowup().get(0).getCITYINDEX();
                BaseFragment.STATUS=response.body().getLeadsfollowup().get(0).getSTATUS();
                BaseFragment.GENERATEBY=response.body().getLeadsfollowup().get(0).getGENERATEBY();
                BaseFragment.GENERATEDATE=response.body().getLeadsfollowup().get(0).getGENERATEDATE();
                BaseFragment.ASSIGNBY=response.body().getLeadsfollowup().get(0).getASSIGNBY();
                BaseFragment.ASSIGNDATE=response.body().getLeadsfollowup().get(0).getASSIGNDATE();
                BaseFragment.ASSIGNTO=response.body().getLeadsfollowup().get(0).getASSIGNTO();
                BaseFragment.LASTFOLLOWUPDATE=response.body().getLeadsfollowup().get(0).getLASTFOLLOWUPDATE();
                BaseFragment.SOURCEINDEX=response.body().getLeadsfollowup().get(0).getSOURCEINDEX();
                BaseFragment.PRIORITY=response.body().getLeadsfollowup().get(0).getPRIORITY();
                BaseFragment.COMMENTS=response.body().getLeadsfollowup().get(0).getCOMMENTS();
                BaseFragment.MAMOUNT=response.body().getLeadsfollowup().get(0).getAMOUNT();
                BaseFragment.PERIOD=response.body().getLeadsfollowup().get(0).getPERIOD();
                BaseFragment.PCOMMUNICATION=response.body().getLeadsfollowup().get(0).getPCOMMUNICATION();
                BaseFragment.PDATE=response.body().getLeadsfollowup().get(0).getPDATE();
                BaseFragment.MEDIUMINDEX=response.body().getLeadsfollowup().get(0).getMEDIUMINDEX();
                BaseFragment.ISCOMPLETE=response.body().getLeadsfollowup().get(0).getISCOMPLETE();
                BaseFragment.ENTRYFROM=response.body().getLeadsfollowup().get(0).getENTRYFROM();
                BaseFragment.ASSIGNTYPE=response.body().getLeadsfollowup().get(0).getASSIGNTYPE();
                BaseFragment.PRODUCTPREFIX=response.body().getLeadsfollowup().get(0).getPRODUCTPREFIX();
                BaseFragment.CAMPAIGNINDEX=response.body().getLeadsfollowup().get(0).getCAMPAIGNINDEX();
                BaseFragment.CCIDENTITY=response.body().getLeadsfollowup().get(0).getCCIDENTITY();
                BaseFragment.GENERATEDLEADCC=response.body().getLeadsfollowup().get(0).getGENERATEDLEADCC();
                BaseFragment.LEADCHECK=response.body().getLeadsfollowup().get(0).getLEADCHECK();
                BaseFragment.CITYINDEXCS=response.body().getLeadsfollowup().get(0).getCITYINDEXCS();
                BaseFragment.SUBSOURCE=response.body().getLeadsfollowup().get(0).getSUBSOURCE();






                Intent intent = new Intent(Detail_Lead_Activity.this, Lead_Activity.class);
                startActivity(intent);


            }

            // On failure nothing is shown and nothing is opened.
            @Override
            public void onFailure(final Call<Example> call, Throwable t) {


            }
        });
    }
    /**
     * Instead of the default back behaviour, MainActivity is started with no flags and this screen
     * is finished.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(Detail_Lead_Activity.this, MainActivity.class));
        this.finish();

    }

}
