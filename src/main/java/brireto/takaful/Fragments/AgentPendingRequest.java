/*
 * Builds the pending-requirements report for an agent or, for a manager, for a chosen branch, and
 * hands the rows to PDFHelper.createAgentRequirmentList. On creation, managers get the branch
 * spinner filled by getbranches and must pick a branch and press search, which calls
 * ApiRequestmanager; other users have the branch row hidden and ApiRequest runs at once with the
 * agent code. The spinner's name and code lists are kept in step, and the selection listener
 * copies the chosen code into branchCode, which the search button checks. All three requests share
 * one progress dialog field, shown before the call and closed in every callback path.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.AgentPendingRequestList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentPendingRequest extends BaseFragment {

    View view;
    Spinner spinner_branch;
    Button imageView_search;


    ArrayList<String> branchnameslist;
    /**
     * Parallel to branchnameslist: entry i is the code for label i, with the text "null" marking
     * the placeholder row at index 0.
     */
    ArrayList<String> branchnamesCodes;
    ArrayAdapter<String> branch;
    /**
     * Code of the selected branch; empty means nothing valid is chosen, which makes the search
     * button refuse to run.
     */
    String branchCode = "";
    /**
     * Read once when the fragment object is built, so later changes to BaseActivity.UserName do
     * not reach it.
     */
    String AGENT_CODE = BaseActivity.UserName;
    LinearLayout l1;
    /**
     * Rows from the last successful response, passed straight to the PDF builder.
     */
    List<AgentPendingRequestList> _pdfmodel = null;
    /**
     * One dialog shared by all requests; the checks before each request avoid stacking a second
     * one while it is visible.
     */
    ProgressDialog progress;

    /**
     * Managers (isManager "Y", case ignored) load branches and wait for a search; anyone else gets
     * the branch row hidden and the agent request fires immediately. isManager defaults to an
     * empty string, so an unset value takes the non-manager path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.agentpendingrequest, container, false);
        ButterKnife.bind(this, view);

        InitilizeViews();
        if (BaseFragment.isManager.equalsIgnoreCase("Y")) {
            getbranches();
        } else {
            l1.setVisibility(View.GONE);
            ApiRequest();
        }
        return view;
    }

    /**
     * Views must be found before SetDropDown, which attaches the adapter and listeners to them.
     */
    private void InitilizeViews() {
        imageView_search = (Button) view.findViewById(R.id.imageView_search);
        spinner_branch = (Spinner) view.findViewById(R.id.spinner_branch);
        l1 = (LinearLayout) view.findViewById(R.id.l1);

        SetDropDown();

    }

    private void SetDropDown() {
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();
        // The adapter wraps branchnameslist itself, so getbranches can refill that list and call
        // notifyDataSetChanged instead of building a new adapter.
        branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_branch.setAdapter(branch);

        imageView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A branch must be chosen before any request runs; managers then query by branch
                // code, others by agent code.
                if (branchCode.equalsIgnoreCase("")) {
                    AppUtils.Toast("Please Select Branch");
                } else {
                    if (BaseFragment.isManager.equalsIgnoreCase("Y")) {
                        ApiRequestmanager();
                    } else {
                        ApiRequest();
                    }
                }
            }
        });


        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                     @Override
                                                     public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {


                                                         // Choosing the placeholder clears branchCode so
                                                         // search is refused. Example: with codes "null",
                                                         // "001", "002", position 2 sets branchCode to "002"
                                                         // and position 0 resets it to empty.
                                                         if (branchnamesCodes.get(position).equalsIgnoreCase("null")) {
                                                             AppUtils.Toast("Please select branch");
                                                             branchCode = "";
                                                         } else {
                                                             branchCode = branchnamesCodes.get(position);
                                                         }
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> adapterView) {

                                                     }
                                                 }
        );

    }

    private void ApiRequest() {
        // A new dialog is shown only if none exists or the old one is hidden, so repeated taps do
        // not stack dialogs.
        if (this.progress != null) {
            if (!this.progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        ApiInterface _api = ApiClient.getClientBranch().create(ApiInterface.class);
        String aa = "T";
        // Sends the agent code with the fixed flag "T"; Retrofit on Android delivers the callback
        // later on the main thread, which lets it touch the dialog and toasts.
        Call<Example> _call = _api.pending_requirement_data(AGENT_CODE, aa);
        _call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    // Only HTTP 200 counts as success; any other status shows a toast and builds
                    // no PDF.
                    if (response.code() == 200) {

                        // Starts from an empty list and keeps it unless the server sent a
                        // non-null, non-empty list, so the PDF builder always receives a list,
                        // possibly empty.
                        _pdfmodel = new ArrayList<>();
                        _pdfmodel.clear();
                        if (response.body().getAgentPendingRequestLists() != null && response.body().getAgentPendingRequestLists().size() > 0) {
                            _pdfmodel = response.body().getAgentPendingRequestLists();
                        }

                        // getContext returns null if the fragment has detached before the reply
                        // arrives.
                        PDFHelper.createAgentRequirmentList(getContext(), _pdfmodel);
                        progress.dismiss();
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();
                    }
                } catch (Exception ex) {
                    progress.dismiss();
                    System.out.println("Error " + ex.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                AppUtils.Toast("Agent Tax Report  onFailure ");
                progress.dismiss();
            }
        });
    }

    /**
     * Always opens a fresh dialog, then loads branches for BaseFragment.UserName, the inherited
     * static field, not the BaseActivity.UserName used for AGENT_CODE.
     */
    private void getbranches()//getfromserver
    {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        brireto.takaful.Retrofit2.ApiInterface _api = brireto.takaful.Retrofit2.ApiClient.getClient().create(brireto.takaful.Retrofit2.ApiInterface
                .class);
        retrofit2.Call<Example> _call = _api.branches(UserName);
        _call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(retrofit2.Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // length is the static field shared through BaseFragment, so this write is
                        // visible to every other reader of it.
                        length = response.body().getLogin().size();
                        // Both lists are cleared and refilled together to keep their indexes
                        // aligned, starting with the placeholder at index 0.
                        branchnameslist.clear();
                        branchnamesCodes.clear();

                        branchnameslist.add("Select your Branch");
                        branchnamesCodes.add("null");
                        for (int i = 0; i < length; i++) {
                            // Entries whose branch code is "099" (case ignored) are left out.
                            // Example: server rows A/001, B/099, C/002 give labels placeholder, "A
                            // - ( 001 )", "C - ( 002 )" and codes "null", "001", "002".
                            if (!response.body().getLogin().get(i).getBRANCHCODE().equalsIgnoreCase("099")) {
                                branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME() + " - ( " + response.body().getLogin().get(i).getBRANCHCODE() + " )");
                                branchnamesCodes.add(String.valueOf(response.body().getLogin().get(i).getBRANCHCODE()));
                            }
                        }
                        // The adapter shares branchnameslist, so this redraws the spinner with the
                        // new entries.
                        branch.notifyDataSetChanged();
                        progress.dismiss();
                    } else {
                        progress.dismiss();
                    }
                } catch (Exception e) {

                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Same dialog handling and result flow as ApiRequest, but the report is requested by
     * branchCode, which the search button has already checked is non-empty.
     */
    private void ApiRequestmanager() {

        if (this.progress != null) {
            if (!this.progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        ApiInterface _api = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> _call = _api.pending_requirement_data_manager(branchCode);
        _call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    if (response.code() == 200) {
                        _pdfmodel = new ArrayList<>();
                        _pdfmodel.clear();
                        if (response.body().getAgentPendingRequestLists() != null && response.body().getAgentPendingRequestLists().size() > 0) {
                            _pdfmodel = response.body().getAgentPendingRequestLists();
                        }
                        PDFHelper.createAgentRequirmentList(getContext(), _pdfmodel);
                        progress.dismiss();
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();
                    }
                } catch (Exception ex) {
                    progress.dismiss();
                    System.out.println("Error " + ex.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                AppUtils.Toast("Record Not Found ");
                progress.dismiss();
            }
        });

    }


}
