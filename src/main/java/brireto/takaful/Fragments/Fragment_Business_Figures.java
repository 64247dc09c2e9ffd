/*
 * Builds a business-figures screen where the user picks a branch and then works down a chain of up
 * to six agent dropdowns, each filled from the server from the pick made one level above. Each
 * selection writes the shared Branchcode and Agentcode fields, and every later request reads them,
 * so the most recent real pick at any level decides whose figures are fetched. Pressing search
 * sends the date-range request and the figures request side by side, filling the header dates and
 * the list. All network work goes through Retrofit enqueue callbacks, which update the backing
 * lists, their adapters and the visibility of each level when they return.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Info;
import brireto.takaful.Retrofit2.model.Login;
import brireto.takaful.ViewBinders.BusinessFiguresBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Business_Figures extends BaseFragment {

  ListView listview;
  ProgressDialog progress;
  Spinner spinner_branch;
  /**
   * Branch spinner labels. Index 0 is a placeholder, so the branch shown at spinner position p has
   * its code at branchnamesCodes index p - 1.
   */
  ArrayList<String> branchnameslist;
  /**
   * One names list per dropdown level: namelist feeds the first agent spinner and namelist1 to
   * namelist5 feed the levels below it. Each list keeps a placeholder at index 0.
   */
  ArrayList<String> namelist,namelist1,namelist2,namelist3,namelist4,namelist5;
  /**
   * Codes run parallel to the names lists without the placeholder, so codelistN.get(p - 1) is the
   * code of the row shown at position p.
   */
  ArrayList<String> codelist,codelist1,codelist2,codelist3,codelist4,codelist5;
  ArrayList<String> branchnamesCodes;
  /**
   * Each adapter is backed directly by its list above. The code changes the list and then calls
   * notifyDataSetChanged rather than building a new adapter.
   */
  ArrayAdapter<String> branch, agent, agent1, agent2, agent3, agent4, agent5;
  ArrayListAdapter<Info> adapter_businessfigures_list;
  /**
   * Holds the rows of the last successful figures response; it is cleared and refilled on each
   * one.
   */
  ArrayList<Info> businessfigurelist = new ArrayList<>();
  /**
   * Containers around each agent spinner. The code reveals or collapses levels by showing and
   * hiding these wrappers, not the spinners themselves.
   */
  LinearLayout agentspinner,agent1spinner,agent2spinner,agent3spinner,agent4spinner,agent5spinner;
  TextView FROMDTE,TOODTE;
  LinearLayout layout_for_day,header,branchspinner;
  Button search;
  /**
   * Set to 1 when the last touched agent spinner is on a real agent and to 0 when it is on its
   * placeholder. The search handler checks brnch, not this value.
   */
  int agg=0;
  /**
   * Set to 1 once a real branch is selected and back to 0 on the placeholder. Search only fetches
   * when this is 1.
   */
  int brnch=0;

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment's view is attached to the container by the
    // fragment manager, not by the inflater.
    View rootview = inflater.inflate(R.layout.frag_business_figures, container, false);
    //ButterknifeView
    ButterKnife.bind(this, rootview);

    // The branch request is asynchronous and its callback runs on the main thread. It therefore
    // cannot run until this method returns, by which time branchnameslist, branchnamesCodes and
    // the branch adapter created below exist.
    getbranches();
    ImageView side_menu = (ImageView) rootview.findViewById(R.id.SideMenu);
    // The toolbar becomes the support action bar so the drawer toggle can be tied to it, but the
    // bar is hidden right away. The drawer is opened through the SideMenu image handler further
    // down.
    Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
    getMainActivity().setSupportActionBar(toolbar);
    getMainActivity().getSupportActionBar().hide();

    final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
    // The toggle links drawer open and close events to the toolbar. syncState makes its indicator
    // match the drawer's current state.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
        getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();

    NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
    // Menu item selections in the drawer are handled by the hosting activity.
    navigationView.setNavigationItemSelectedListener(getMainActivity());

    branchnameslist = new ArrayList<>();
    branchnamesCodes = new ArrayList<>();
    // This placeholder shows until the branch response arrives. getbranches then replaces it with
    // its own placeholder text at the same index 0.
    branchnameslist.add("Select Branch");
    branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
    branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_branch.setAdapter(branch);
    spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The Spinner also reports its initial selection after layout, with position 0, so this
        // branch runs once at startup. It collapses every agent level and hides search, so no
        // lower selection stays visible once the branch is cleared.
        if (position == 0){
          brnch=0;
          agentspinner.setVisibility(View.GONE);
          agent1spinner.setVisibility(View.GONE);
          agent2spinner.setVisibility(View.GONE);
          agent3spinner.setVisibility(View.GONE);
          agent4spinner.setVisibility(View.GONE);
          agent5spinner.setVisibility(View.GONE);
          search.setVisibility(View.GONE);
        }else {
          // Example: labels ["Select your Branch", "A", "B"] with codes ["a", "b"]. Position 2
          // gives index 1, which is code "b".
          Branchcode = branchnamesCodes.get(position - 1);
          brnch=1;
          // Agentcode falls back to the logged-in user. The first agent dropdown is rebuilt with
          // only the user's own entry under the placeholder, and codelist holds UserName at index
          // 0, so position 1 selects that user.
          Agentcode = UserName;
          namelist.clear();
          codelist.clear();
          namelist.add("Select your Agent");
          namelist.add(Name);
          codelist.add(UserName);
          agent.notifyDataSetChanged();
          agentspinner.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    /**
     * Agent spinner starts here
     */
      Spinner spinner_agent = (Spinner) rootview.findViewById(R.id.spinner_agent);
      // These lists are created after the branch listener is registered. That listener only
      // touches them on a later, non-placeholder selection, which comes after this method returns.
      namelist = new ArrayList<>();
      codelist = new ArrayList<>();
      namelist.add("Select your Agent");
    agent = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist);
    agent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent.setAdapter(agent);
    spinner_agent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On the placeholder, every level below and the search button are hidden.
        if (position==0){
          agg=0;
          agent1spinner.setVisibility(View.GONE);
          agent2spinner.setVisibility(View.GONE);
          agent3spinner.setVisibility(View.GONE);
          agent4spinner.setVisibility(View.GONE);
          agent5spinner.setVisibility(View.GONE);
          search.setVisibility(View.GONE);
        }else {
          // Picking the user here makes them the target. getagents fills level 1 with agents under
          // UserName in the chosen branch, and search becomes available, so figures can be fetched
          // without going deeper.
          Agentcode = codelist.get(position - 1);
          agg=1;
          getagents();
          agent1spinner.setVisibility(View.VISIBLE);
          search.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    /**
     * agent1 spinner Starts here
     */
    Spinner spinner_agent1 = (Spinner) rootview.findViewById(R.id.spinner_agent1);
    namelist1 = new ArrayList<>();
    codelist1 = new ArrayList<>();
    namelist1.add("Select your Agent");
    agent1 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist1);
    agent1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent1.setAdapter(agent1);
    spinner_agent1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On the level 1 placeholder, levels 2 to 5 are hidden but search stays visible. Agentcode
        // keeps the code from the last real pick, so a search fetches that agent's figures.
        if (position==0){
          agg=0;
          agent2spinner.setVisibility(View.GONE);
          agent3spinner.setVisibility(View.GONE);
          agent4spinner.setVisibility(View.GONE);
          agent5spinner.setVisibility(View.GONE);
        }else {
          // A real pick at level 1 becomes the figures target. agentcount1 then decides whether
          // level 2 appears or search is the end of the chain.
          Agentcode = codelist1.get(position - 1);
          agg=1;
          search.setVisibility(View.VISIBLE);
          agentcount1();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    /**
     * agent 2 starts here
     */
    Spinner spinner_agent2 = (Spinner) rootview.findViewById(R.id.spinner_agent2);
    namelist2 = new ArrayList<>();
    codelist2 = new ArrayList<>();
    namelist2.add("Select your Agent");
    agent2 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist2);
    agent2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent2.setAdapter(agent2);
    spinner_agent2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This follows the same pattern one level down: the placeholder hides levels 3 to 5.
        if (position==0){
          agg=0;
          agent3spinner.setVisibility(View.GONE);
          agent4spinner.setVisibility(View.GONE);
          agent5spinner.setVisibility(View.GONE);
        }else {
          // A real pick at level 2 becomes the target, and agentcount2 decides whether level 3
          // opens.
          Agentcode = codelist2.get(position - 1);
          agg=1;
          agentcount2();
          search.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    /**
     * agent spinner 3 start here
     */

    Spinner spinner_agent3 = (Spinner) rootview.findViewById(R.id.spinner_agent3);
    namelist3 = new ArrayList<>();
    codelist3 = new ArrayList<>();
    namelist3.add("Select your Agent");
    agent3 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist3);
    agent3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent3.setAdapter(agent3);
    spinner_agent3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position==0){
          agg=0;
          agent4spinner.setVisibility(View.GONE);
          agent5spinner.setVisibility(View.GONE);
        }else {
          // A real pick at level 3 becomes the target, and agentcount3 decides whether level 4
          // opens.
          Agentcode = codelist3.get(position - 1);
          agg=1;
          agentcount3();
          search.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    /**
     * agent 4 spinner start here
     */

    Spinner spinner_agent4 = (Spinner) rootview.findViewById(R.id.spinner_agent4);
    namelist4 = new ArrayList<>();
    codelist4 = new ArrayList<>();
    namelist4.add("Select your Agent");
    agent4 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist4);
    agent4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent4.setAdapter(agent4);
    spinner_agent4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position==0){
          agg=0;
          agent5spinner.setVisibility(View.GONE);
        }else {
          // A real pick at level 4 becomes the target, and agentcount4 decides whether level 5
          // opens.
          Agentcode = codelist4.get(position - 1);
          agg=1;
          agentcount4();
          search.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    /**
     * agent 5 spinner start here
     */

    Spinner spinner_agent5 = (Spinner) rootview.findViewById(R.id.spinner_agent5);
    namelist5 = new ArrayList<>();
    codelist5 = new ArrayList<>();
    namelist5.add("Select your Agent");
    agent5 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist5);
    agent5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_agent5.setAdapter(agent5);
    spinner_agent5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Level 5 is the last level. It has no count request and nothing below it to hide, so a
        // pick only sets Agentcode and shows search.
        if (position==0){
          agg=0;
        }else {
          Agentcode = codelist5.get(position - 1);
          agg=1;
          search.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Search sends two independent requests. Their responses can arrive in either order, and each
    // one sets only its own views.
    search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the branch flag gates the search. Once a branch is chosen, Agentcode is at least
        // UserName, set by the branch listener.
        if (brnch == 1){
          getfiguresdate();
          getfigures();
        }else {
          Toast.makeText(getMainActivity(), "Select the correct Fields", Toast.LENGTH_SHORT).show();
        }
      }
    });

    side_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles the left drawer by hand, since the hidden toolbar's own drawer button is not
        // shown.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
          drawer.closeDrawer(Gravity.LEFT);
        } else {
          drawer.openDrawer(Gravity.LEFT);
        }

      }
    });


    return rootview;
  }

  /**
   * Loads the branches available to UserName into the branch spinner. An indeterminate progress
   * dialog stays up until the callback cancels it.
   */
  private void getbranches() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.branches(UserName);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            // The list is rebuilt from scratch so repeated loads never duplicate rows. The
            // placeholder is re-added first to keep the offset of one between positions and codes.
            // Example: three branches give four spinner rows and three codes.
            length = response.body().getLogin().size();
            branchnameslist.clear();
            branchnamesCodes.clear();
            branchnameslist.add("Select your Branch");
            for (int i = 0; i < length; ++i) {
              branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME());
              branchnamesCodes.add(response.body().getLogin().get(i).getBRANCHCODE());
            }
            branch.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        // On a transport failure, the error is logged and the dialog dismissed; the lists stay as
        // they were.
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Fetches figure rows for whatever Agentcode holds when search is pressed and shows them in the
   * list.
   */
  private void getfigures() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.getbfigures(Agentcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            length = response.body().getInfo().size();
            // The rows are replaced, not appended, both in the local copy and in the adapter. The
            // adapter is then set on the list view again each time.
            businessfigurelist.clear();
            businessfigurelist.addAll(response.body().getInfo());
            // The adapter is created in onViewCreated, which runs right after onCreateView and
            // before any click can reach search.
            adapter_businessfigures_list.clearList();
            adapter_businessfigures_list.addAll(businessfigurelist);
            listview.setAdapter(adapter_businessfigures_list);
            // The date row and header are revealed together with the list. getfiguresdate reveals
            // the same views, so whichever response returns first shows them.
            layout_for_day.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No Figures Found", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Fetches the date range for Agentcode and writes it into the two header text views. It shows no
   * dialog of its own.
   */
  private void getfiguresdate() {
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.getbfiguresdate(Agentcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            // Only the first record is read. An empty list makes get(0) throw, and the catch below
            // shows the toast.
            String fromdate = response.body().getLogin().get(0).getABTFROMDATE();
            String toodate = response.body().getLogin().get(0).getABTTODATE();
            FROMDTE.setText(fromdate);
            TOODTE.setText(toodate);
            // Non-200 responses fall through silently, so the date views keep their previous text
            // and visibility.
            layout_for_day.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No Figures Found", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Fills level 1 with the agents under the logged-in user in the selected branch.
   */
  private void getagents() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    // The parent passed is UserName. The deeper loaders pass the selected Agentcode instead.
    Call<Example> call = apiInterface.agentwise(UserName,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            // As with the branch list, level 1 is rebuilt with its placeholder at index 0, so a
            // response with n agents gives n + 1 rows and n codes.
            length = response.body().getLogin().size();
            namelist1.clear();
            codelist1.clear();
            namelist1.add("Select your Agent");
            for (int i = 0; i < length; ++i) {
              namelist1.add(response.body().getLogin().get(i).getFULLNAME());
              codelist1.add(response.body().getLogin().get(i).getAGENTCODE());
            }
            agent1.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Asks the server about the agent just picked at level 1. If the first record's AGENTCODE is the
   * string "0", the chain stops and search stays available. Any other value reveals level 2 and
   * loads it through getagents1.
   */
  private void agentcount1() {
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.count(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            String agent = response.body().getLogin().get(0).getAGENTCODE();
            // This is an exact string comparison, so only "0" itself ends the chain; any other
            // text, including null-free variants, opens the next level.
            if (agent.equals("0")){
              search.setVisibility(View.VISIBLE);
            }else {
              agent2spinner.setVisibility(View.VISIBLE);
              getagents1();
            }
          }
        } catch (Exception e) {
          System.out.println("Error "+ e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
      }
    });
  }


  /**
   * Fills level 2 with the agents under the agent picked at level 1, in the selected branch, using
   * the same rebuild-with-placeholder pattern.
   */
  private void getagents1() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    // Agentcode here is the level 1 pick, set by that spinner's listener just before agentcount1
    // ran.
    Call<Example> call = apiInterface.agentwise(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            length = response.body().getLogin().size();
            namelist2.clear();
            codelist2.clear();
            namelist2.add("Select your Agent");
            for (int i = 0; i < length; ++i) {
              namelist2.add(response.body().getLogin().get(i).getFULLNAME());
              codelist2.add(response.body().getLogin().get(i).getAGENTCODE());
            }
            agent2.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Same check as agentcount1, one level down: "0" keeps search as the end of the chain, and
   * anything else reveals level 3 and loads it.
   */
  private void agentcount2() {
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.count(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            String agent = response.body().getLogin().get(0).getAGENTCODE();
            if (agent.equals("0")){
              search.setVisibility(View.VISIBLE);
            }else {
              agent3spinner.setVisibility(View.VISIBLE);
              getagents2();
            }
          }
        } catch (Exception e) {
          System.out.println("Error "+ e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
      }
    });
  }


  /**
   * Fills level 3 with the agents under the level 2 pick, using the same rebuild pattern.
   */
  private void getagents2() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.agentwise(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            length = response.body().getLogin().size();
            namelist3.clear();
            codelist3.clear();
            namelist3.add("Select your Agent");
            for (int i = 0; i < length; ++i) {
              namelist3.add(response.body().getLogin().get(i).getFULLNAME());
              codelist3.add(response.body().getLogin().get(i).getAGENTCODE());
            }
            agent3.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Same check for the level 3 pick: it either ends the chain or reveals and loads level 4.
   */
  private void agentcount3() {
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.count(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            String agent = response.body().getLogin().get(0).getAGENTCODE();
            if (agent.equals("0")){
              search.setVisibility(View.VISIBLE);
            }else {
              agent4spinner.setVisibility(View.VISIBLE);
              getagents3();
            }
          }
        } catch (Exception e) {
          System.out.println("Error "+ e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
      }
    });
  }


  /**
   * Fills level 4 with the agents under the level 3 pick.
   */
  private void getagents3() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.agentwise(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            length = response.body().getLogin().size();
            namelist4.clear();
            codelist4.clear();
            namelist4.add("Select your Agent");
            for (int i = 0; i < length; ++i) {
              namelist4.add(response.body().getLogin().get(i).getFULLNAME());
              codelist4.add(response.body().getLogin().get(i).getAGENTCODE());
            }
            agent4.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }

  /**
   * Same check for the level 4 pick: it either ends the chain or reveals and loads level 5, the
   * last level.
   */
  private void agentcount4() {
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.count(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            String agent = response.body().getLogin().get(0).getAGENTCODE();
            if (agent.equals("0")){
              search.setVisibility(View.VISIBLE);
            }else {
              agent5spinner.setVisibility(View.VISIBLE);
              getagents4();
            }
          }
        } catch (Exception e) {
          System.out.println("Error "+ e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
      }
    });
  }


  /**
   * Fills level 5 with the agents under the level 4 pick. No count check follows this level.
   */
  private void getagents4() {
    progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
    ApiInterface apiInterface =
        ApiClient.getClient().create(ApiInterface.class);
    Call<Example> call = apiInterface.agentwise(Agentcode,Branchcode);
    call.enqueue(new Callback<Example>() {
      @Override
      public void onResponse(Call<Example> call, Response<Example> response) {
        try {
          if (response.code() == 200) {
            length = response.body().getLogin().size();
            namelist5.clear();
            codelist5.clear();
            namelist5.add("Select your Agent");
            for (int i = 0; i < length; ++i) {
              namelist5.add(response.body().getLogin().get(i).getFULLNAME());
              codelist5.add(response.body().getLogin().get(i).getAGENTCODE());
            }
            agent5.notifyDataSetChanged();
            progress.cancel();
          } else {
            progress.cancel();
          }
        } catch (Exception e) {
          progress.cancel();
          System.out.println("Error "+ e.getMessage());
          Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
          progress.cancel();
        }
      }

      @Override
      public void onFailure(Call<Example> call, Throwable t) {
        Log.e(TAG, t.toString());
        progress.cancel();
      }
    });
  }


  /**
   * Runs after onCreateView has returned the inflated view, so the list view is looked up here.
   * Its adapter is built with the binder that draws each figures row.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    listview = (ListView) view.findViewById(R.id.listView_business_figures);
    adapter_businessfigures_list = new ArrayListAdapter<>(getActivity(), new BusinessFiguresBinder());

    // Single choice mode lets one row show as checked. The click listener below does nothing on a
    // tap.
    listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      }
    });
  }

  /**
   * The title is set on every resume, so returning to this screen from another one restores it.
   */
  @Override
  public void onResume() {
    super.onResume();
    getMainActivity().setActionBarTitle("Business Figures");
  }
}
