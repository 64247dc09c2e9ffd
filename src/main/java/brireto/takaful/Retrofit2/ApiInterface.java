/*
 * Declares the Retrofit service whose methods map to relative server paths, which resolve against
 * the base URL of whichever Retrofit instance creates the implementation. Almost every endpoint is
 * a GET whose arguments travel as URL query parameters, and most replies are decoded by Gson into
 * the shared Example type; ComissionClient, addLeads, UpdateModel, CheckStatusModel and
 * response_activity_agent cover the rest. Calling a method only builds a Call: nothing reaches the
 * network until the caller executes or enqueues it, and one Call runs only once. Several methods
 * add a fixed key header, and the two POST methods send a caller-built RequestBody instead of
 * query parameters.
 */
package brireto.takaful.Retrofit2;

import brireto.takaful.Retrofit2.model.ComissionClient;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.UpdateModel;
import brireto.takaful.Retrofit2.model.addLeads;
import brireto.takaful.Retrofit2.model.response_activity_agent;
import brireto.takaful.model.CheckStatusModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Sends both the user id and password as uid and pass query parameters, so they become part of
     * the request URL; the reply is decoded into Example.
     */
    @GET("loginr.php")
    Call<Example> type(@Query("uid") String uid, @Query("pass") String pass);

    /**
     * Takes only the user id, under uid, with no password.
     */
    @GET("loginfirst.php")
    Call<Example> typefrgt(@Query("uid") String uid);

    /**
     * Each of the seven registration fields becomes one query parameter, with keys sent exactly as
     * written, including the capitalised Desig and Dept; Retrofit leaves out any parameter whose
     * argument is null.
     */
    @GET("takaful_signup.php")
    Call<Example> Signup(@Query("uid") String uid, @Query("uname") String uname, @Query("cnic") String cnic,
                         @Query("connum") String connum, @Query("Desig") String Desig, @Query("Dept") String Dept,
                         @Query("gender") String gender);

    @GET("agapptoast.php")
    Call<Example> toast(@Query("uid")String uid);

    @GET("businessfigures.php")
    Call<Example> getbfigures(@Query("uid")String uid);

    @GET("businessfiguresdate.php")
    Call<Example> getbfiguresdate(@Query("uid")String uid);

    @GET("fundprice.php")
    Call<Example> funds(@Query("uid")String uid);

    @GET("fetch.php")
    Call<Example> getfetch(@Query("uid")String uid);

    @GET("profile.php")
    Call<Example> getdesc(@Query("uid")String uid);

    /**
     * Has no arguments, so the request carries no query string at all.
     */
    @GET("tax_year.php")
    Call<Example> tax_year();

    @GET("aglevelfinder.php")
    Call<Example> level(@Query("uid")String uid);

    /**
     * Takes the same two keys as the next method; the two differ only by path.
     */
    @GET("agdetaillist.php")
    Call<Example> agent(@Query("uid")String uid,@Query("polcnic")String polcnic);

    @GET("agdetaillistwithoutbranch.php")
    Call<Example> agentwthout(@Query("uid")String uid,@Query("polcnic")String polcnic);

    @GET("agdetaillistlevelwisecountnew.php")
    Call<Example> count(@Query("uid")String uid,@Query("polcnic")String polcnic);

    /**
     * The next method uses a different path and drops polcnic, sending only uid.
     */
    @GET("agdetaillistlevelwisenew.php")
    Call<Example> agentwise(@Query("uid")String uid,@Query("polcnic")String polcnic);

    @GET("agdetaillistlevelwisenewwithoutbranch.php")
    Call<Example> agentwisewthoutbrch(@Query("uid")String uid);

    @GET("agbranchlist_n.php")
    Call<Example> branches(@Query("uid")String uid);

    @GET("targetapi.php")
    Call<Example> gettarget(@Query("uid")String uid);

    /**
     * The CNIC lookup and the policy lookup below both send their identifier under the same
     * polcnic key; only the path tells them apart.
     */
    @GET("policyinfocniccsd.php")
    Call<Example> getpolicyinfocnic(@Query("uid")String uid, @Query("polcnic")String id);

    @GET("policyinfopolcsd.php")
    Call<Example> getpolicyinfopol(@Query("uid")String uid,@Query("polcnic")String id);

    @GET("shipmenttrackercsd.php")
    Call<Example> getshipment(@Query("uid")String uid, @Query("polcnic")String id);

    @GET("tsarpolcsd.php")
    Call<Example> gettsarinfopol(@Query("uid")String uid,@Query("polcnic")String id);

    @GET("tsarcniccsd.php")
    Call<Example> gettsarinfocnic(@Query("uid")String uid, @Query("polcnic")String id);

    @GET("taxfiler.php")
    Call<Example> taxfiler(@Query("uid")String uid);

    @GET("doctorprovince.php")
    Call<Example> province(@Query("uid")String uid);

    @GET("doctorcity.php")
    Call<Example> city(@Query("uid")String uid);

    /**
     * Unlike its neighbours, sends no uid, only the provid and cityid keys.
     */
    @GET("doctorlist.php")
    Call<Example> drlist(@Query("provid")String provid,@Query("cityid")String cityid);

    @GET("claimpolinfo.php")
    Call<Example> claim(@Query("uid")String uid, @Query("polcnic")String polcnic);

    /**
     * The second argument is sent under the date key, whatever its Java name.
     */
    @GET("persistency.php")
    Call<Example> getPersistency(@Query("uid")String uid, @Query("date")String polcnic);

    @GET("shipmenttrackernbd.php")
    Call<Example> getshipmentnb(@Query("uid")String uid, @Query("polcnic")String id);

    @GET("proposalinfopolnbd.php")
    Call<Example> proposalno(@Query("uid")String uid,@Query("polcnic")String id);

    @GET("notifications.php")
    Call<Example> notification(@Query("uid")String uid);

    @GET("proposalinfocnicnbd.php")
    Call<Example> proposalcnic(@Query("uid")String uid, @Query("polcnic")String id);

    /**
     * The COD document group runs from here to codreport; the NBD, CSD and BOD groups below repeat
     * the same pattern with their own paths.
     */
    @GET("coddoccategory2.php")
    Call<Example> codcategory(@Query("uid") String uid, @Query("polcnic") String cnic);

    /**
     * Uses the long keys polcnic, process and category, while codchkdoc below sends similar values
     * under the short keys pol, proc and cat plus cdate.
     */
    @GET("codchkdocexist2.php")
    Call<Example> codcheck(@Query("uid") String uid, @Query("polcnic") String cnic,@Query("process")String process,@Query("category")String category);

    @GET("coddocprocess2.php")
    Call<Example> codprocess(@Query("uid") String uid);

    @GET("referencereportnbd.php")
    Call<Example> refreport(@Query("uid") String uid);

    /**
     * Five keys in declaration order: uid, pol, proc, cat, cdate; the other three chkdoc methods
     * use the same layout.
     */
    @GET("chkdoccod.php")
    Call<Example> codchkdoc(@Query("uid") String uid, @Query("pol")String cnic, @Query("proc")String process, @Query("cat")String category, @Query("cdate")String cdate);

    @GET("coddocpolicy2.php")
    Call<Example> coddocname(@Query("uid") String uid, @Query("polcnic") String cnic);

    /**
     * Sends a customer name and CNIC under cname and cnic alongside uid.
     */
    @GET("generatereference2.php")
    Call<Example> Refno(@Query("uid")String uid,@Query("cname")String cname, @Query("cnic")String cnic);


    /**
     * The short and full report variants take the same single uid and differ only by path.
     */
    @GET("coddocuploadreport2shrt.php")
    Call<Example> codreportshrt(@Query("uid") String uid);

    @GET("coddocuploadreport2.php")
    Call<Example> codreport(@Query("uid") String uid);

    @GET("nbddoccategory2.php")
    Call<Example> nbdcategory(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("nbdchkdocexist2.php")
    Call<Example> nbdcheck(@Query("uid") String uid, @Query("polcnic") String cnic,@Query("process")String process,@Query("category")String category);

    @GET("nbddocprocess2.php")
    Call<Example> nbdprocess(@Query("uid") String uid);

    @GET("nbddocpolicy2.php")
    Call<Example> nbddocname(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("nbddocuploadreport2.php")
    Call<Example> nbdreport(@Query("uid") String uid);

    @GET("nbddocuploadreport2shrt.php")
    Call<Example> nbdreportshrt(@Query("uid") String uid);

    @GET("chkdocnbd.php")
    Call<Example> nbdchkdoc(@Query("uid") String uid, @Query("pol")String cnic, @Query("proc")String process, @Query("cat")String category, @Query("cdate")String cdate);

    @GET("csddoccategory2.php")
    Call<Example> csdcategory(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("csdchkdocexist2.php")
    Call<Example> csdcheck(@Query("uid") String uid, @Query("polcnic") String cnic,@Query("process")String process,@Query("category")String category);

    @GET("csddocprocess2.php")
    Call<Example> csdprocess(@Query("uid") String uid);

    @GET("csddocpolicy2.php")
    Call<Example> csddocname(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("csddocuploadreport2.php")
    Call<Example> csdreport(@Query("uid") String uid);

    @GET("chkdoccsd.php")
    Call<Example> csdchkdoc(@Query("uid") String uid, @Query("pol")String cnic, @Query("proc")String process, @Query("cat")String category, @Query("cdate")String cdate);

    @GET("csddocuploadreport2shrt.php")
    Call<Example> csdreportshrt(@Query("uid") String uid);

    @GET("outstandingrequirement.php")
    Call<Example> outstanding(@Query("uid") String uid, @Query("polcnic")String polcnic);

    /**
     * The BOD group declares its methods in a different order from the other groups but uses the
     * same keys.
     */
    @GET("bodchkdocexist2.php")
    Call<Example> bodcheck(@Query("uid") String uid, @Query("polcnic") String cnic,@Query("process")String process,@Query("category")String category);

    @GET("boddoccategory2.php")
    Call<Example> bodcategory(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("boddocuploadreport2.php")
    Call<Example> bodreport(@Query("uid")String uid);

    @GET("boddocuploadreport2shrt.php")
    Call<Example> bodreportshrt(@Query("uid")String uid);

    @GET("boddocprocess2.php")
    Call<Example> bodprocess(@Query("uid") String uid);

    @GET("boddocpolicy2.php")
    Call<Example> boddocname(@Query("uid") String uid, @Query("polcnic") String cnic);

    @GET("chkdocbod.php")
    Call<Example> bodchkdoc(@Query("uid") String uid, @Query("pol")String cnic, @Query("proc")String process, @Query("cat")String category, @Query("cdate")String cdate);

    /**
     * Adds the fixed key header and decodes into ComissionClient; to_date is declared before
     * from_date, and Retrofit writes the query parameters in declaration order.
     */
    @GET("payment_confirmation.php")
    @Headers("key:YOUR_API_KEY")
    Call<ComissionClient> CommissionC1(@Query("to_date") String to_date
            , @Query("from_date") String from_date
            , @Query("agent_code") String agent_code
            , @Query("type")String type);

    /**
     * Same four keys and header as CommissionC1, on a different path.
     */
    @GET("C1.php")
    @Headers("key:YOUR_API_KEY")
    Call<ComissionClient> CommissionSummary(@Query("to_date")String to_date
            , @Query("from_date")String from_date
            , @Query("agent_code")String agent_code
            ,@Query("type") String type);

    /**
     * BOD counterpart of Refno, with the same uid, cname and cnic keys.
     */
    @GET("generaterboddoceference2.php")
    Call<Example> bodRefno(@Query("uid")String uid,@Query("cname")String cname, @Query("cnic")String cnic);

    @GET("boddocrefreport.php")
    Call<Example> refreportbod(@Query("uid") String uid);

    /**
     * Thirteen query parameters: the policy number goes in the Java argument named cnic but is
     * sent as policyno, and the six dc1 to dc6 values go as separate keys.
     */
    @GET("livbenclaim.php")
    Call<Example> living(@Query("policyno")String cnic,@Query("name")String name,@Query("address")String address,@Query("illness")String illness,@Query("agentcode")String agentcode,@Query("nodaysadmit")String nodaysadmit,@Query("dateoccure")String dateoccure,@Query("dc1")String dc1,@Query("dc2")String dc2,@Query("dc3")String dc3,@Query("dc4")String dc4,@Query("dc5")String dc5,@Query("dc6")String dc6);

    /**
     * Seven query parameters describing the claim, ending with agentcode.
     */
    @GET("deathclaim.php")
    Call<Example> death(@Query("policyno")String policyno,@Query("name")String name,@Query("address")String address,@Query("primcause")String primcause,@Query("deathdate")String deathdate,@Query("deathtype")String deathtype,@Query("agentcode")String agentcode);

    @GET("passwordreset.php")
    Call<Example> passreset(@Query("uid")String uid,@Query("polcnic")String cnic,@Query("contact")String contact);

    /**
     * Sends only polcnic and oldpass; no uid goes with this request.
     */
    @GET("passwordrechange.php")
    Call<Example> Changepass(@Query("polcnic")String cnic,@Query("oldpass")String oldpass);

    @GET("agappterminate.php")
    Call<Example> Terminate(@Query("uid")String uid);

    @GET("policyPaymentDetail.php")
    Call<Example> paumentDetial(@Query("uid")String uid);


    /**
     * The first argument is named type in Java but is sent as polcnic, and it comes before uid in
     * the query string.
     */
    @GET("duplicateReceipt.php")
    Call<Example> duplicateReceipt(@Query("polcnic")String type,@Query("uid")String uid);

    @GET("uas.php")
    Call<Example> uas(@Query("polcnic")String type,@Query("uid")String uid);

    /**
     * Sends agent_code with no header, unlike getAgentHeirarcy below, which adds the fixed key
     * header.
     */
    @GET("validation.php")
    Call<Example> valid(@Query("agent_code")String agent_code);

    @GET("get-agent-heirarcy.php")
    @Headers("key:YOUR_API_KEY")
    Call<Example> getAgentHeirarcy(@Query("agent_code")String agent_code);

    @GET("manager-validation.php")
    Call<Example> getvalidation(@Query("uid")String uid);

    /**
     * Adds pca_account as a second key next to uid.
     */
    @GET("commission.php")
    Call<Example> getCommission(@Query("uid")String uid,@Query("pca_account")String pca_account);

    @GET("initiaterequest.php")
    Call<Example> inireq(@Query("uid")String uid,@Query("polcnic")String cnic);

    /**
     * This method and the next three each take only polcnic and differ only by path.
     */
    @GET("outreqfinalteration.php")
    Call<Example> alterantion(@Query("polcnic")String cnic);

    @GET("outreqnonfinalteration.php")
    Call<Example> nonfinancial(@Query("polcnic")String cnic);

    @GET("outreqsurrender.php")
    Call<Example> surrender(@Query("polcnic")String cnic);

    @GET("outreqreinstate.php")
    Call<Example> reinstate(@Query("polcnic")String cnic);

    /**
     * The month value arrives in a Java argument named cnic and is sent under month; the orphan
     * and birthday lists below do the same.
     */
    @GET("renewallist.php")
    Call<Example> getrenewlist(@Query("uid")String uid,@Query("month")String cnic);

    @GET("orphanlist.php")
    Call<Example> getorphan(@Query("uid")String uid,@Query("month") String cnic);

    @GET("birthdaylist.php")
    Call<Example> getbirthdaylist(@Query("uid")String uid,@Query("month") String cnic);

    /**
     * Decodes into addLeads instead of Example and sends nine query keys, from uid to asson.
     */
    @GET("addleads.php")
    Call<addLeads> getaddleads(@Query("uid") String uid,@Query("numb")String numb,@Query("name")String name, @Query("city")String city, @Query("cnic")String cnic,  @Query("email")String email,  @Query("genby")String genby,  @Query("genon")String genon,  @Query("asson")String asson);

    /**
     * The three keys go in declaration order: startDate, endDate, uid; pmr below has the same
     * shape on another path.
     */
    @GET("bounceCheque.php")
    Call<Example> bounceCheque(@Query("startDate") String startDate,
                               @Query("endDate") String endDate,
                               @Query("uid") String uid
    );

    @GET("pmr.php")
    Call<Example> pmr(@Query("startDate") String startDate,
                               @Query("endDate") String endDate,
                               @Query("uid") String uid
    );

    /**
     * Sends only type and mode, with no user id.
     */
    @GET("pmr_request.php")
    Call<Example> pmr_request(@Query("type") String type,
                              @Query("mode") String mode
    );

    /**
     * The Java argument toDate is sent as to_date; the call carries the fixed key header but
     * decodes into Example.
     */
    @GET("uncleared_chq.php")
    @Headers("key:YOUR_API_KEY")
    Call<Example> UnclearedCheque(@Query("to_date") String toDate,
                               @Query("from_date") String from_date,
                               @Query("agent_code") String agent_code,
                                  @Query("type")String type
    );

    /**
     * Shares its path with the next method; this one sends agent_code and type.
     */
    @GET("pending_requirements.php")
    Call<Example> pending_requirement_data(@Query("agent_code") String agent_code,
                                           @Query("type")String type
    );
    /**
     * Same path as above, but the Java argument named agent_code is sent as branch_code, so the
     * server gets a different key.
     */
    @GET("pending_requirements.php")
    Call<Example> pending_requirement_data_manager(@Query("branch_code") String agent_code);


    /**
     * Header and four keys as in the commission calls, decoding into ComissionClient.
     */
    @GET("payment_voucher.php")
    @Headers("key:YOUR_API_KEY")
    Call<ComissionClient> payment_voucher(@Query("to_date") String toDate,
                                          @Query("from_date") String from_date,
                                          @Query("agent_code") String agent_code,
                                          @Query("type")String type
    );

    /**
     * Same header, keys and response type as payment_voucher, on a different path.
     */
    @GET("pay_det.php")
    @Headers("key:YOUR_API_KEY")
    Call<ComissionClient> pay_det(@Query("to_date") String toDate,
                               @Query("from_date") String from_date,
                               @Query("agent_code") String agent_code,
                                 @Query("type")String type
    );

    /**
     * Agent form sends uid and polcnic; the branch form below sends only polcnic.
     */
    @GET("creditcardpaymentagent.php")
    Call<Example> creditcardagent(@Query("uid")String uid, @Query("polcnic") String cnic);

    @GET("creditcardpaymentbranch.php")
    Call<Example> creditcardbranch(@Query("polcnic") String cnic);

    /**
     * Sends the device identifier value under imeino next to uid.
     */
    @GET("creditcardmonetinfo.php")
    Call<Example> monet(@Query("uid")String uid,@Query("imeino") String imeino);

    /**
     * Carries the fixed key header and decodes into ComissionClient.
     */
    @GET("sales_tax.php")
    @Headers("key:YOUR_API_KEY")
    Call<ComissionClient> sales_tax(@Query("to_date") String toDate,
                                       @Query("from_date") String from_date,
                                       @Query("agent_code") String agent_code,
                                       @Query("type")String type
    );

    /**
     * Same four keys as sales_tax but with no header, and the reply decodes into Example.
     */
    @GET("agent_tax_report.php")
    Call<Example> agent_tax_report(@Query("to_date") String toDate,
                         @Query("from_date") String from_date,
                         @Query("agent_code") String agent_code,
                                    @Query("type")String type
    );

    /**
     * POST whose body is the caller's RequestBody, sent with the media type and content it was
     * built with; there are no query parameters.
     */
    @POST("validate-sub-agent.php")
    Call<ComissionClient> validate_sub_agent(@Body RequestBody requestbody);

    /**
     * Adds the fixed key header; the reply decodes into CheckStatusModel, which comes from a
     * different package than the other models.
     */
    @GET("check_status.php")
    @Headers("key:YOUR_API_KEY")
    Call<CheckStatusModel> checkStatus(@Query("agent_code") String agent_code,@Query("type")String type);

    @GET("client_list.php")
    Call<Example> client_list(@Query("agent_code") String agent_code);


    /**
     * POST with the fixed key header and a caller-built body, decoding into Example.
     */
    @POST("date_ranges.php")
    @Headers("key:YOUR_API_KEY")
    Call<Example> date_ranges(@Body RequestBody requestbody);

    /**
     * The reply decodes into response_activity_agent.
     */
    @GET("activity_logs_manager_check.php")
    Call<response_activity_agent> activitymanagercheckactivity(@Query("uid") String uid);

    @GET("business_plan.php")
    Call<Example> bp(@Query("agent_code") String agent_code);

    @GET("dashboard_business_growth.php")
    Call<Example> dbg(@Query("agent_code") String agent_code);

    /**
     * The Java argument named agentappversion is sent under uid; admin below does the same.
     */
    @GET("agentappversion.php")
    Call<Example> Agentappversion(@Query("uid") String agentappversion);

    @GET("branch-admin.php")
    Call<Example> admin(@Query("uid") String agentappversion);

    /**
     * The extreme argument is sent as ext_nactive, and Branch_code as branch_code.
     */
    @GET("agent_list.php")
    Call<Example> agent_list_status(@Query("ext_nactive") String extreme,
                              @Query("branch_code") String Branch_code);

    /**
     * Takes no arguments.
     */
    @GET("training.php")
    Call<Example> gettraining();

    /**
     * Seven query keys, from policyno to agentcode, in declaration order.
     */
    @GET("intiaterequestentry.php")
    Call<Example> inireqEntr(@Query("policyno")String policyNo, @Query("name")String name, @Query("payment")String payment,@Query("lastpayment")String lastpayment,@Query("renewal")String renewal,@Query("tax")String tax,@Query("agentcode")String agentcode);

    /**
     * The argument is sent as type and the reply decodes into UpdateModel.
     */
    @GET("app-version.php")
    Call<UpdateModel> AppVersion(@Query("type") String agentappversion);

    /*Lead Management Api*/
    @GET("viewleads.php")
    Call<Example> getleads(@Query("uid") String username);

    /**
     * Both follow-up lookups send the lead index under INDEXPTR and differ only by path.
     */
    @GET("leadFolloup.php")
    Call<Example> getleadsfollowup(@Query("INDEXPTR") String id);

    @GET("leadFolloupTagapp.php")
    Call<Example> getleadsfollowup2(@Query("INDEXPTR") String id);

    /**
     * Sends only INDEXPTR and decodes into addLeads.
     */
    @GET("UpdateLMSdata.php")
    Call<addLeads> UpdateLMSdata(@Query("INDEXPTR") String val);

    /**
     * Twenty-six query parameters in one GET, all in the URL: the Java argument named username is
     * sent as INDEXPTR, mixed-case keys such as LeadFollow and SpinnerProductS are sent exactly as
     * written, and no name key is sent, unlike getaddleads.
     */
    @GET("addleadsfollowup.php")
    Call<addLeads> followupleads(@Query("INDEXPTR") String username, @Query("uid") String uid,
                                    @Query("LeadFollow") String LeadFollow,
                                    @Query("numb") String numb,
                                    @Query("city") String city, @Query("cnic") String cnic,
                                    @Query("email") String email,
                                    @Query("genby") String genby, @Query("genon") String genon,
                                    @Query("asson") String asson,
                                    @Query("Address") String Address,@Query("BriefDes") String BriefDes,@Query("PERIOD") String PERIOD
            ,@Query("AMOUNT") String AMOUNT,@Query("Comments") String Comments,
                                    @Query("DeatilDes") String DeatilDes,@Query("Meeting") String Meeting,@Query("SpinnerProductS") String SpinnerProductS,
                                    @Query("SpinnerSourceS") String SpinnerSourceS,
                                    @Query("SpinnerPriorityS") String SpinnerPriorityS,@Query("SpinnerSalesS") String SpinnerSalesS,
                                    @Query("LeadCloseS") String LeadCloseS,@Query("DEPENDENTS") String DEPENDENTS,@Query("MARITALSTATUS") String MARITALSTATUS,
                                    @Query("PROFESSION") String PROFESSION,@Query("CHILDREN") String CHILDREN);

}
