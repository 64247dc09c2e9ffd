/*
 * Builds a PDF of agents for a chosen branch and status. On creation it fetches the user's
 * branches and fills two parallel lists of labels and codes, each with a prompt row at index 0.
 * The spinner listeners store the chosen branch code in a static field and the chosen status as
 * "Y" or "N". The search button checks both choices, then requests the agent list from a second
 * API client and passes the result, possibly empty, to PDFHelper. One progress dialog field is
 * shared by both requests.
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

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Login;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.TerminatedList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Terminated_Agent_List extends BaseFragment {
    View view;
    Button imageView_search;
    LinearLayout reportLayout;
    ProgressDialog progress;
    /**
     * statuscode gets no adapter in this class. Its listener maps index 1 to "Y" and any later
     * index to "N".
     */
    Spinner spinner_branch,statuscode;
    ArrayAdapter<String> branch;
    /**
     * Labels and codes stay index-aligned: position i in the branch spinner selects
     * branchnamesCodes.get(i).
     */
    ArrayList<String> branchnameslist;
    ArrayList<String> branchnamesCodes;
    /**
     * Static, so the chosen code outlives this view and is shared by every instance. An empty
     * string means no branch is chosen.
     */
    public static String branchCode = "";
    /**
     * statusCode is sent to the API and agentStatus is passed to PDFHelper. The listener always
     * sets both to the same value.
     */
    String statusCode="";

    List<TerminatedList> _pdfmodel=null;
    String agentStatus = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.terminated_agent_list, container, false);
        ButterKnife.bind(this, view);

        // InitilizeViews must run before getbranches, because the response handler clears and
        // refills the lists and adapter that SetDropDown creates.
        InitilizeViews();

        getbranches();

        return view;
    }
    private void InitilizeViews() {


        imageView_search = view.findViewById(R.id.imageView_search);
        spinner_branch = view.findViewById(R.id.spinner_branch);
        statuscode = view.findViewById(R.id.statuscode);
        reportLayout = view.findViewById(R.id.l1);





        SetDropDown();

    }

    private void SetDropDown() {

        branchnameslist = new ArrayList<String>();
        branchnamesCodes = new ArrayList<String>();

        // The adapter wraps branchnameslist directly, so the clear and add calls in getbranches
        // followed by notifyDataSetChanged refresh the spinner.
        branch = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_branch.setAdapter(branch);
        imageView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of the status spinner counts as no choice. A branch must also be chosen
                // before searching.
                if(statuscode.getSelectedItemPosition() == 0){
                    AppUtils.Toast("Please select status");
                }else if(branchCode.isEmpty()){
                    AppUtils.Toast("Please select branch");
                }else {
                    // The argument shadows the field of the same name inside ApiRequest.
                    ApiRequest(statusCode);
                }
            }
        });

        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The prompt row carries the code "null". Selecting it clears branchCode so that
                // search is refused.
                if (branchnamesCodes.get(position).equalsIgnoreCase("null")) {

                    AppUtils.Toast("Please select branch");
                    branchCode = "";
                } else {
                    branchCode = branchnamesCodes.get(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        statuscode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 leaves statusCode and agentStatus unchanged. The search check on the
                // position keeps such a stale value from being used.
                if(position == 0){

                }else if(position == 1){
                    statusCode = "Y";
                    agentStatus = "Y";
                }else{
                    statusCode = "N";
                    agentStatus = "N";

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void getbranches() {
        // Stored in progress so that ApiRequest can see whether a dialog is already showing.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    if (response.code() == 200) {
                        // length is an inherited field.
                        length = response.body().getLogin().size();
                        int i;
                        branchnameslist.clear();
                        branchnamesCodes.clear();
                        // Adding the prompt to both lists keeps them aligned. For example,
                        // branches A/001, a branch with code 099 and B/002 give labels ["Select
                        // your Branch", "A - ( 001 )", "B - ( 002 )"] and codes ["null", "001",
                        // "002"].
                        branchnameslist.add("Select your Branch");
                        branchnamesCodes.add("null");
                        for (i = 0; i < length; i++) {


                            // branch "099" is left out of the list
                            if (((Login) response.body().getLogin().get(i)).getBRANCHCODE().equalsIgnoreCase("099")) {
                            } else {


                                // Labels take the form "NAME - ( CODE )".
                                branchnameslist.add(((Login) response.body().getLogin().get(i)).getBRANCHNAME() + " - ( " + ((Login) response.body().getLogin().get(i)).getBRANCHCODE() + " )");
                                branchnamesCodes.add(String.valueOf(((Login) response.body().getLogin().get(i)).getBRANCHCODE()));
                            }

                        }
                        branch.notifyDataSetChanged();
                        progress.dismiss();

                    } else {
                        progress.dismiss();
                        Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception, such as a null body on a 200 reply, ends here with the same
                    // "No list Found" toast as a non-200 status.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();

                    progress.cancel();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // TAG is inherited.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    public void ApiRequest(String statusCode) {
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        // This request uses getClientBranch, while getbranches uses getClient.
        ApiClient.getClientBranch().create(ApiInterface.class)
                .agent_list_status(statusCode,branchCode)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        try {
                            if (response.code() == 200) {

                                // _pdfmodel ends up as an empty list when the response has no
                                // entries, and as the response list otherwise. PDFHelper therefore
                                // gets a non-null list and is called even when nothing was found.
                                _pdfmodel = new ArrayList<>();
                                _pdfmodel.clear();
                                if (response.body().getTerminatedLists() == null
                                        || response.body().getTerminatedLists().size() <= 0) {

                                } else {
                                    _pdfmodel = response.body().getTerminatedLists();
                                }

                                // agentStatus matches the status that was just sent, since both
                                // fields are set together.
                                PDFHelper.createAgentTerminatedList(getContext(), _pdfmodel,agentStatus);


                                progress.dismiss();
                            } else {
                                AppUtils.Toast("No Record found");
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            // Exceptions, including a null body or one thrown by PDFHelper, are
                            // reported as "No Record found".
                            progress.dismiss();
                            System.out.println("Error " + e.getMessage());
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


}
