/*
 * Turns lists of agent, commission, tax, client and business records into PDF reports with iText,
 * then opens each report in the PdfViewer activity. Every public builder takes the same path: it
 * makes a "mypdf" folder under the app-specific external files directory and names a file with a
 * timestamp. It then attaches a PdfWriter, sets metadata and page size, and opens the document.
 * Next it adds centred title paragraphs and PdfPTables filled cell by cell through the private
 * insert* helpers, stores the file in the static PdfViewer._FILE_NAME and starts the viewer. A
 * finally block closes the document and writer and, in all but one builder, dismisses a static
 * progress dialog held by the calling fragment. Tables fill row-major, so every run of cells,
 * fillers included, must match the length of its column-widths array. Money columns share
 * currencyFormat.
 */
package brireto.takaful.Utils;

import android.content.Context;
import android.content.Intent;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Activities.PdfViewer;
import brireto.takaful.Fragments.FragmentBusinessFigures;
import brireto.takaful.Fragments.Fragment_CommissionSummaryReport;
import brireto.takaful.Fragments.Fragment_Commission_C1_Report;
import brireto.takaful.Fragments.PolicyWiseBusinessSupport;
import brireto.takaful.Fragments.Terminated_Agent_List;
import brireto.takaful.Retrofit2.model.AgentData;
import brireto.takaful.Retrofit2.model.CommissionC1Model;
import brireto.takaful.Retrofit2.model.CommissionSummaryModel;
import brireto.takaful.Retrofit2.model.PaymentDetails;
import brireto.takaful.Retrofit2.model.PaymentVoucherReferenceModel;
import brireto.takaful.Retrofit2.model.UnclearedChequeModel;
import brireto.takaful.model.AgentPendingRequestList;
import brireto.takaful.model.BusinessModel;
import brireto.takaful.model.Business_Figures_Managers;
import brireto.takaful.model.ClientPdfModel;
import brireto.takaful.model.PDFModel;
import brireto.takaful.model.PolicyWiseBusinessModel;
import brireto.takaful.model.TaxPDFModel;
import brireto.takaful.model.TerminatedList;
import brireto.takaful.model.bounceCheque;
import brireto.takaful.model.business_plan_desig_sub_agent_wise;
import brireto.takaful.model.growth_desig_sub_agent_wise;
import brireto.takaful.model.validation_desig_sub_agent_wise;
import brireto.takaful.takaful;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members. Nothing carries over between calls except the value written to
 * PdfViewer._FILE_NAME and the dialogs dismissed in each finally block. Every builder shares the
 * private insert* cell helpers and, where it formats money, currencyFormat, so changing a helper's
 * border, height or trimming changes every report that calls it.
 */
public class PDFHelper {

  /**
   * Builds the initial commission (C1) report for one agent. The parts are a centred header block,
   * a 12-column policy table, a totals area, a sign-off line and a fixed tax-rate table. Header
   * values come from agentData when it is non-null; otherwise they come from pdfModel and the
   * BaseActivity statics. pdfModel.getTotalDebit and getTAX must parse as numbers, because the net
   * total is computed from them.
   */
  public static void createComissionSummaryPDF(Context context, List<CommissionSummaryModel> list, PDFModel pdfModel, AgentData agentData) {

    // Both objects are declared outside the try so the finally block can close them. writer stays
    // null when the failure happens before getInstance returns.
    Document mDoc = new Document();
    PdfWriter writer = null;

    try {
      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, new BaseColor(0, 0, 0));
      mOrderDetailsTitleFont.setStyle(Font.UNDERLINE);
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f);
      // A bold font with no underline, kept for the Total labels, the amounts and the tax label,
      // so the figures in the totals area stand out from the plain body rows.
      final Font mOrderDetailsTitleFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, new BaseColor(0, 0, 0));

      // The folder comes from the application-wide context returned by takaful.getContext(). The
      // context parameter is used only to start the viewer. mkdirs creates any missing levels and
      // does nothing when the folder is already there.
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }

      // The timestamp has one-second resolution. Two reports for the same agent in the same second
      // resolve to the same path, and the second FileOutputStream replaces the first file.
      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The leading slash in the child name still yields a file inside mypdf, because File joins
      // the parent and child paths. Example: agent code 1234 gives
      // C1Report_1234_<yyyyMMdd_HHmmss>_.pdf.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/C1Report_" + pdfModel.getAgentCode() + "_" + date + "_" + ".pdf");
      // Creating the FileOutputStream creates the file on disk at once, so a partial file exists
      // even if a later step throws. getInstance also registers the writer as a listener on mDoc,
      // which is how the content added later reaches the stream.
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      // Metadata and page size are set while the document is still closed. iText applies the page
      // size to the page that open() starts, so moving setPageSize after open() would leave the
      // first page at the default size.
      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("CommissionReport");
      // ARCH_B applies to every page of this report. Later pages inherit it, since nothing changes
      // the size after open().
      mDoc.setPageSize(PageSize.ARCH_B);

      // Paragraphs and tables can only be added after this call; add() on an unopened document
      // throws DocumentException.
      mDoc.open();

      // Three bold black heading sizes: 14pt for the company line, 12pt for the report title and
      // period, and 10pt for the agent detail lines built below.
      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);

      Paragraph category2 = new Paragraph("Initial Commission Report(C1)", category2_Font);

      // DateFrom and DateTo are public fields read directly and printed as received. String
      // concatenation turns a null into the text null rather than throwing.
      Paragraph category3 = new Paragraph(" From : " + pdfModel.DateFrom + "   To : " + pdfModel.DateTo, category2_Font);

      Paragraph space = new Paragraph("\n");


      // The salaried value is appended in parentheses after the name with a dash, so name X and
      // flag Y give "Prepared For : X- (Y)".
      Paragraph PreparedFor = new Paragraph("Prepared For : " + pdfModel.getAgentName() + "- (" + pdfModel.Salaired + ")", category3_Font);

      // Joining date prefers the AgentData record and falls back to pdfModel only when no
      // AgentData was passed. The branch, designation and email lines below follow the same rule.
      Paragraph Joining_Date;
      if (agentData != null) {
        Joining_Date = new Paragraph("Joining Date : " + agentData.getAgent_joined(), category3_Font);
      } else {
        Joining_Date = new Paragraph("Joining Date : " + pdfModel.getJoiningDate(), category3_Font);
      }

      // Without AgentData the branch is pdfModel.Branch as received. With AgentData it is built as
      // name, space, dash, space, code; for example Main and 101 give "Main - 101".
      String branch = "";
      if (agentData == null) {
        branch = pdfModel.Branch;
      } else {
        branch = agentData.getBranch_name() + " - " + agentData.getBranch_code();
      }


      Paragraph Branch = new Paragraph("Branch   : " + branch, category3_Font);

      Paragraph CODE_NO = new Paragraph("Code No. : " + pdfModel.getAgentCode(), category3_Font);

      Paragraph month = new Paragraph("Month. : " + pdfModel.getMonth(), category3_Font);

      // Designation and email fall back to static values on BaseActivity, not to pdfModel. Without
      // AgentData they print whatever those statics hold at the moment of the call.
      String desg = "";
      if (agentData == null) {
        desg = BaseActivity.DESIGNATION;
      } else {
        desg = agentData.getDesignation_title();
      }
      Paragraph DESIGNATION = new Paragraph("Designation : " + desg, category3_Font);

      String email = "";
      if (agentData == null) {
        email = BaseActivity.AAC_EMAIL;
      } else {
        email = agentData.getAgent_email();
      }
      Paragraph EMAIL = new Paragraph("Email : " + email, category3_Font);

      // Province always comes from BaseActivity.PROVINCE, whatever agentData holds. Unlike the
      // other header lines it is built without a font, so it uses iText's default font.
      Paragraph PARVINCE = new Paragraph("Province : " + BaseActivity.PROVINCE);
      Paragraph lif = new Paragraph("\n");

      // Alignment is set before add(), because iText lays a paragraph out on the page when it is
      // added. Changing alignment after the add() calls would not affect the output.
      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      category3.setAlignment(Element.ALIGN_CENTER);
      PreparedFor.setAlignment(Element.ALIGN_CENTER);
      Joining_Date.setAlignment(Element.ALIGN_CENTER);
      Branch.setAlignment(Element.ALIGN_CENTER);
      CODE_NO.setAlignment(Element.ALIGN_CENTER);
      month.setAlignment(Element.ALIGN_CENTER);
      DESIGNATION.setAlignment(Element.ALIGN_CENTER);
      EMAIL.setAlignment(Element.ALIGN_CENTER);
      PARVINCE.setAlignment(Element.ALIGN_CENTER);


      // The order of these add() calls is the order on the page: company, title, period, blank
      // line, the eight agent detail lines, then a blank line before the table.
      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(category3);
      mDoc.add(space);
      mDoc.add(PreparedFor);
      mDoc.add(Joining_Date);
      mDoc.add(Branch);
      mDoc.add(CODE_NO);
      mDoc.add(month);
      mDoc.add(DESIGNATION);
      mDoc.add(EMAIL);
      mDoc.add(PARVINCE);
      mDoc.add(lif);


      // Twelve relative widths, one per heading below, summing to 40. PdfPTable places cells left
      // to right and starts a new row every 12 cells, so every block of filler cells below is
      // counted to keep the totals under the eleventh column, Comm.Accured.
      float[] columnWidths = new float[]{3, 5, 4, 5, 3, 2, 2, 3, 2, 3, 5, 3};
      PdfPTable table = new PdfPTable(columnWidths);

      // A value of 100 stretches the table across the full width between the page margins, so the
      // relative widths above become fractions of that width.
      table.setWidthPercentage(100);
      table.setComplete(true);

      // Heading cells use the top-and-bottom border helper. The heading row therefore shows only
      // horizontal rules, while body rows use borderless cells.
      insertCellBetween(table, "Policy#", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Client Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Issue Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Commen. Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Trans. Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Freq", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Ins", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Premium", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Term", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Comm.Rate.", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Comm.Accured.", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Remarks", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      // With zero header rows the heading row is an ordinary first row and does not repeat when
      // the table runs onto a second page; a value of 1 would repeat it.
      table.setHeaderRows(0);
      // Each record adds exactly 12 cells in heading order. Values are joined with an empty
      // string, so a null getter prints the text null; remarks are the exception and become an
      // empty cell.
      for (int i = 0; i < list.size(); i++) {
        insertCellNoBorder(table, "" + list.get(i).getPolicyno(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getCLIENT_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getISSUE_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getCOMM_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getTRANS_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getPAY_MODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getINSTALLMENT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getPREMIUM(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getTERM(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellNoBorder(table, "" + list.get(i).getRATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        // Only the commission amount goes through currencyFormat. Premium, term and rate are
        // printed exactly as received, and a non-numeric commission yields an empty cell.
        insertCellNoBorder(table, "" + currencyFormat(list.get(i).getCMSN()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

        // A null remark is replaced here because the cell helpers call trim() on their text and
        // would throw on null.
        String remarks = "";
        if (list.get(i).getREMARKS() != null)
          remarks = list.get(i).getREMARKS();

        insertCellNoBorder(table, remarks, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      }
      // Twelve borderless empty cells make one blank spacer row. Empty text triggers the 12pt
      // minimum height, so the row keeps its height instead of collapsing.
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      // These three borderless cells fill columns 1 to 3. The nine top-bordered cells that follow
      // fill columns 4 to 12 and draw a rule above the totals.
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);

      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellTopBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      // First totals row: Total in column 3, under Client Name, and the commission total in column
      // 11, under Comm.Accured.
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "Total ", Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      // The total comes from pdfModel.getTotalDebit rather than being summed from the rows above,
      // so the table does not cross-check it against the listed commissions.
      insertCustomCell(table, "" + currencyFormat(pdfModel.getTotalDebit()), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      // These two empty cells fill columns 1 and 2 of the next row. The sales tax label that
      // follows therefore sits in column 3, directly below Total.
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      // getSalesTaxValues is appended to the label as received. The label carries the rate text,
      // while the amount goes in column 11 of the same row.
      insertCustomCell(table, "Provisional Sales Tax  " + pdfModel.getSalesTaxValues(), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      // The tax amount lands in column 11, under the commission total. It is formatted and then
      // every minus sign is removed, so -960 and 960 both print as 960.
      insertCustomCell(table, "" + (pdfModel.getTAX().equalsIgnoreCase("0.0") ? "" : (pdfModel.getTAX().equalsIgnoreCase("0") ? "" : "")) + currencyFormat(pdfModel.getTAX()).replace("-", ""), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      // This cell is column 12 and ends the tax row. The next three cells open a new row whose
      // columns 4 to 12 get only a bottom border, ruling off the net figure below.
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);

      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellBottom(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      // Final row: Total again in column 3, the net figure in column 11 and a blank in column 12,
      // which completes the 12 cells.
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "Total ", Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      // Net equals total debit minus tax, both parsed from the model's strings. Example: "12000"
      // and "960" give 11040.0. A non-numeric value throws NumberFormatException, and the generic
      // catch then ends the method before the viewer starts.
      double total = Double.parseDouble(pdfModel.getTotalDebit()) - Double.parseDouble(pdfModel.getTAX());
      // String.valueOf(11040.0) is "11040.0", which currencyFormat turns into "11,040". Removing
      // the minus sign shows a negative net as a positive amount.
      insertCustomCell(table, "" + currencyFormat(String.valueOf(total).replace("-", "")), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont2);
      insertCustomCell(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);


      // The table is added only after every cell is in place, so all rows, including the totals,
      // lay out together on the page.
      mDoc.add(table);


      Paragraph para = new Paragraph("\n");
      mDoc.add(para);

      final Font mOrderDetailsFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f);
      mOrderDetailsFont2.setStyle(Font.BOLD);
      mOrderDetailsFont2.setStyle(Font.UNDERLINE);


      final Font mOrderDetailsFont3 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f);
      mOrderDetailsFont3.setStyle(Font.BOLD);

      // The processed date is the device's current date in dd/MM/yyyy, formatted when the report
      // is built.
      String date2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

      // A fixed sign-off line with underscore blanks. It carries no data from the models and is
      // identical on every report.
      Paragraph mOrderDetailsTitleChunk = new Paragraph("Voucher No. ________________ Cheque No.______________ Cheque Date ______________  Approved By ____________________");
      mOrderDetailsTitleChunk.setAlignment(Element.ALIGN_LEFT);
      Paragraph mOrderDetails = new Paragraph("Processed Date :       " + date2);
      mOrderDetails.setAlignment(Element.ALIGN_LEFT);
      mDoc.add(mOrderDetailsTitleChunk);
      mDoc.add(mOrderDetails);


      Paragraph mOrderAddressTitleChunk = new Paragraph("\n");
      mDoc.add(mOrderAddressTitleChunk);

      Paragraph mOrderCustomerNameChunk = new Paragraph("\n");
      mDoc.add(mOrderCustomerNameChunk);

      // The tax-rate table is fixed in code: two TaxRates rows, each with a condition text, a
      // filer rate and a non-filer rate. Changing a rate means editing these strings.
      List<TaxRates> taxRatesList = new ArrayList<>();

      taxRatesList.add(new TaxRates("If Commission in fiscal year is less than Rs. 5Lac the tax rate will be deducted as per following rates. ", "8%", "16%"));
      taxRatesList.add(new TaxRates("If Commission in fiscal year is greater than Rs. 5Lac the tax rate will be deducted as per following rates. ", "12%", "24%"));


      // Widths 15, 5 and 5 sum to 25, so the condition text takes 60% of the width and each rate
      // column 20%.
      float[] mOrderedColumnsWidth = new float[]{15, 5, 5};
      PdfPTable mOrderedTable = new PdfPTable(mOrderedColumnsWidth);
      mOrderedTable.setWidthPercentage(100);
      mOrderedTable.setComplete(true);
      mOrderedTable.setHorizontalAlignment(Element.ALIGN_LEFT);


      String itemName = "Tax Rates";
      String itemQty = "Filer";
      String itemPrice = "Non-Filer";

      // insertCell keeps PdfPCell's default full box border, so this table is drawn with lines
      // around every cell, unlike the policy table above.
      insertCell(mOrderedTable, itemName, Element.ALIGN_CENTER, 0, mOrderDetailsFont);
      insertCell(mOrderedTable, itemQty, Element.ALIGN_CENTER, 0, mOrderDetailsFont);
      insertCell(mOrderedTable, itemPrice, Element.ALIGN_CENTER, 0, mOrderDetailsFont);

      for (int i = 0; i < taxRatesList.size(); i++) {
        // Tax_Rates is read as a public field, while the two rates go through getters that return
        // the fields of the same names.
        insertCell(mOrderedTable, "" + taxRatesList.get(i).Tax_Rates, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(mOrderedTable, "" + taxRatesList.get(i).getFiler(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(mOrderedTable, "" + taxRatesList.get(i).getNon_Filer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      }

      mDoc.add(mOrderedTable);
      // The finished file is handed over through the static PdfViewer._FILE_NAME, so it must be
      // assigned before startActivity. Any later report call overwrites it.
      PdfViewer._FILE_NAME = mFileTemp;

      // context must be able to start an activity. The finally block below closes the document
      // after this call returns.
      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      // DocumentException gets its own clause here, but both clauses only print the stack trace.
      // No message reaches the user, and the viewer is not started for a failure before
      // startActivity.
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      // Closing the document writes the last page and the PDF trailer through the registered
      // writer. It runs after success and after failure alike.
      mDoc.close();

      // writer is null when the failure came before getInstance returned, so the check avoids
      // calling close on null.
      if (writer != null) {
        writer.close();
      }

      // progress is a static dialog on the fragment. If it was never assigned, the
      // NullPointerException is swallowed, so the dialog is dismissed, when present, whether or
      // not the report was built.
      try {
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Builds the agent pending requirement report: a title, the branch name from the first record,
   * and a six-column boxed table with one row per record. The first record also names the file, so
   * an empty list throws IndexOutOfBoundsException, which the catch turns into a No Record Found
   * toast; a null list does the same through NullPointerException.
   */
  public static void createAgentRequirmentList(Context context, List<AgentPendingRequestList> list) {
    Document mDoc = new Document();
    PdfWriter writer = null;
    final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
    final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
    try {

      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The file uses the taxreport prefix with no separator before the first record's agent code.
      // Example: 1234 gives taxreport1234_<timestamp>_.pdf.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/taxreport" + list.get(0).AAG_AGCODE + "_" + date + "_" + ".pdf");
      try {
        // The inner try only covers opening the file stream. If it fails, the user sees a toast
        // and execution carries on to the metadata and open() calls with writer still null.
        writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      } catch (FileNotFoundException e) {
        AppUtils.Toast("Storage can not accessible");
        e.printStackTrace();
      }

      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("taxreport");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();


      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);

      Paragraph category2 = new Paragraph("Agent Pending Requirement Report", category2_Font);

      Paragraph space = new Paragraph("\n");
      Paragraph space2 = new Paragraph("\n");

      // Only the first record's PCL_LOCATDESC is printed as the branch name; later records'
      // locations are not shown anywhere in the report.
      Paragraph BranchName = new Paragraph("Branch Name : " + list.get(0).PCL_LOCATDESC, category2_Font);
      Paragraph space3 = new Paragraph("\n");


      // Six widths summing to 75. Name gets 20/75, about 27% of the width, and Code and Desg about
      // 7% each.
      float[] columnWidths = new float[]{5, 20, 5, 15, 15, 15};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      insertCell(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCell(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCell(table, "Desg", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCell(table, "Immediate Supervisor", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCell(table, "Requirement", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCell(table, "Requirement Pending Since", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);

      // Zero header rows, so the heading row prints once and does not repeat on later pages.
      table.setHeaderRows(0);
      // This blank paragraph is added before the title paragraphs below, so it appears at the very
      // top of the page, above the company name.
      mDoc.add(new Paragraph("\n"));

      // Each record becomes one six-cell row. The fields are public and joined with an empty
      // string, so a null field prints as null.
      for (int i = 0; i < list.size(); i++) {
        insertCell(table, "" + list.get(i).AAG_AGCODE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).AAG_NAME, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).CDG_SHORT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).IMMED_SUPERVISOR_DESC, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).REQUIREMENT_DESCRIPTION, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).REQUEST_DATE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      }
      // The headings are added only now, after the rows were built in memory. The table itself is
      // added last, so it still follows the headings on the page.
      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      space.setAlignment(Element.ALIGN_CENTER);
      space2.setAlignment(Element.ALIGN_CENTER);


      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(space);
      mDoc.add(space2);
      mDoc.add(BranchName);
      mDoc.add(space3);

      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (NullPointerException | IndexOutOfBoundsException e) {
      // Only NullPointerException and IndexOutOfBoundsException produce the toast. Other runtime
      // exceptions are not caught here and leave the method once the finally block has run.
      AppUtils.Toast("No Record Found");
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }
      try {
        // This dismisses the progress dialog held by Fragment_Commission_C1_Report. A missing
        // dialog is ignored through the swallowed NullPointerException.
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }

    }
  }

  /**
   * Lists the agents of one branch in a 12-column table whose first column is a running serial
   * number. isActive picks the subtitle: "Y" in any case gives Active, any other value gives
   * InActive, and null throws NullPointerException, which the catch reports as No Record Found.
   * The branch code comes from the static Terminated_Agent_List.branchCode; the branch name comes
   * from the first record.
   */
  public static void createAgentTerminatedList(Context context, List<TerminatedList> list, String isActive) {
    Document mDoc = new Document();
    PdfWriter writer = null;
    final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
    final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
    try {

      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/taxreport" + list.get(0).AAG_AGCODE + "_" + date + "_" + ".pdf");
      try {
        writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      } catch (FileNotFoundException e) {
        AppUtils.Toast("Storage can not accessible");
        e.printStackTrace();
      }

      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("taxreport");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();


      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);
      Paragraph category2;

      // equalsIgnoreCase makes "y" and "Y" both select the Active subtitle. The check runs before
      // any table work.
      if (isActive.equalsIgnoreCase("Y")) {
        category2 = new Paragraph("Active- Agents", category2_Font);
      } else {
        category2 = new Paragraph("InActive- Agents", category2_Font);
      }

      Paragraph space = new Paragraph("\n");
      Paragraph space2 = new Paragraph("\n");

      // Code and name are joined with eleven spaces and a dash. Example: code 101 and name Main
      // give "Branch Code : 101           -Main".
      Paragraph BranchName = new Paragraph("Branch Code : " + Terminated_Agent_List.branchCode + "           -" + list.get(0).BRANCHNAME, category2_Font);
      Paragraph space3 = new Paragraph("\n");
      Paragraph space4 = new Paragraph("\n");


      // Twelve widths summing to 110. Tel No has the largest share, 15/110, about 14%, and S.No
      // the smallest, 3/110, under 3%.
      float[] columnWidths = new float[]{3, 5, 12, 8, 10, 10, 10, 10, 5, 10, 15, 12};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      insertCellBetween(table, "S.No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Agent Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Agent Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Desig", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Appoint Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Manager Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Effectivedate", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Birth Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Sup Comm", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Address", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Tel No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Account No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);

      table.setHeaderRows(0);
      mDoc.add(new Paragraph("\n"));

      for (int i = 0; i < list.size(); i++) {

        // The serial number is the 1-based position in the list, so it follows list order, not
        // agent code or appointment date.
        insertCellBetween(table, "" + (i + 1), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_AGCODE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_NAME, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).CDG_SHORT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_JOINDAT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).MGR_NAME, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_SALEFCTDAT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_BRTHDAT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        // The Sup Comm column is filled from AAG_SALARIED, printed as received.
        insertCellBetween(table, "" + list.get(i).AAG_SALARIED, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        // Address and city are joined by one space. A null in either prints as the text null
        // within the same cell.
        insertCellBetween(table, "" + list.get(i).ADDRESS + " " + list.get(i).CITY, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAC_TELOFC, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AAG_ACNTNO, Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }
      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      space.setAlignment(Element.ALIGN_CENTER);
      space2.setAlignment(Element.ALIGN_CENTER);


      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(space);
      mDoc.add(space2);
      mDoc.add(BranchName);
      mDoc.add(space3);
      mDoc.add(space4);

      mDoc.add(table);
      // Five blank paragraphs after the table add empty space at the end of the last page.
      mDoc.add(new Paragraph("\n"));
      mDoc.add(new Paragraph("\n"));
      mDoc.add(new Paragraph("\n"));
      mDoc.add(new Paragraph("\n"));
      mDoc.add(new Paragraph("\n"));
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (NullPointerException | IndexOutOfBoundsException e) {
      // Reached for an empty or null list, for a null isActive and for any other null that
      // surfaces inside the try.
      AppUtils.Toast("No Record Found");
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }
      try {
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }

    }
  }

  /**
   * Lists one agent's clients in three parts. First comes a borderless two-row information block
   * filled from the first record, then a nine-column policy table, and last a line giving the
   * number of policies. All agent fields come from the first record, and an empty list ends in the
   * No Record Found toast.
   */
  public static void createClientListPDF(Context context, List<ClientPdfModel> list) {
    Document mDoc = new Document();
    PdfWriter writer = null;
    final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
    final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
    try {

      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/taxreport" + list.get(0).AAG_AGCODE + "_" + date + "_" + ".pdf");
      try {
        writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      } catch (FileNotFoundException e) {
        AppUtils.Toast("Storage can not accessible");
        e.printStackTrace();
      }

      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("taxreport");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();


      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);

      Paragraph category2 = new Paragraph("Clients List All Status", category2_Font);

      Paragraph space = new Paragraph("\n");
      Paragraph space2 = new Paragraph("\n");

      // Three equal columns. The six information cells fill two rows: code, appointment date and a
      // blank, then name, status and effective date.
      float[] columnWidths1 = new float[]{40, 40, 40};
      PdfPTable table1 = new PdfPTable(columnWidths1);
      table1.setWidthPercentage(100);
      table1.setComplete(true);

      // These cells align left, unlike the centred table cells. Borderless cells keep the block
      // looking like plain text.
      insertCellNoBorder(table1, "Agent Code : " + list.get(0).AAG_AGCODE, Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table1, "Appointment Date : " + list.get(0).AAG_JOINDAT, Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table1, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);


      Paragraph space3 = new Paragraph("\n");
      Paragraph space4 = new Paragraph("\n");

      insertCellNoBorder(table1, "Agent Name : " + list.get(0).AAG_NAME, Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table1, "Agent Status : " + list.get(0).AAG_STATUS, Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table1, "Effective Date : " + list.get(0).AAG_SALEFCTDAT, Element.ALIGN_LEFT, 1, mOrderDetailsFont);


      // Nine widths summing to 61. The address column takes 14/61, about 23%, and Life Assured
      // 10/61, about 16%.
      float[] columnWidths = new float[]{5, 10, 5, 14, 5, 5, 5, 7, 5};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      // The dashes in the address heading are literal text, printed as written.
      insertCellBetween(table, "Proposal No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Life Assured", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Birth Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "--------Address------.", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Contact", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Comm Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "N.D.Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Status", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Premium", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      mDoc.add(new Paragraph("\n"));

      for (int i = 0; i < list.size(); i++) {
        insertCellBetween(table, "" + list.get(i).PROPOSAL, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).NPH_FULLNAME, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).NPH_BIRTHDATE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).ADDRESS1, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).NAD_TELNO1, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).NP2_COMMENDATE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).NP2_NEXTDUEDAT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).CST_STATUSCD, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).PREMIUM, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      }
      Paragraph space5 = new Paragraph("\n");
      Paragraph space6 = new Paragraph("\n");
      Paragraph space7 = new Paragraph("\n");
      Paragraph space8 = new Paragraph("\n");
      Paragraph space9 = new Paragraph("\n");
      Paragraph space10 = new Paragraph("\n");
      Paragraph space11 = new Paragraph("\n");
      // The count is list.size(), so every record counts as one policy, including records that
      // repeat a proposal number.
      Paragraph lastPara = new Paragraph("Total No of Policies for Agent :        " + list.size(), category_Font);
      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      lastPara.setAlignment(Element.ALIGN_CENTER);
      space.setAlignment(Element.ALIGN_CENTER);
      space2.setAlignment(Element.ALIGN_CENTER);


      // Page order: company, title, two blank lines, the information block, two blank lines, the
      // policy table, seven blank lines, then the count.
      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(space);
      mDoc.add(space2);
      mDoc.add(table1);
      mDoc.add(space3);
      mDoc.add(space4);

      mDoc.add(table);
      mDoc.add(space5);
      mDoc.add(space6);
      mDoc.add(space7);
      mDoc.add(space8);
      mDoc.add(space9);
      mDoc.add(space10);
      mDoc.add(space11);
      mDoc.add(lastPara);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (NullPointerException | IndexOutOfBoundsException e) {
      AppUtils.Toast("No Record Found");
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }
      try {
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }

    }
  }

  /**
   * Builds the agent tax report. Identity fields (code, name, filer, designation, location,
   * account type) are read from the first record only. Each record adds one voucher row, and a
   * total row closes the table. dateFrom and dateTo are printed as given, without parsing.
   */
  public static void createTaxReportPDF(Context context, List<TaxPDFModel> list, String dateFrom, String dateTo) {
    // The sections below run in this order: file setup, a three-row borderless header table, a
    // six-column voucher table, and a totals row computed from the records.
    com.itextpdf.text.Document mDoc = new Document();
    PdfWriter writer = null;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, new BaseColor(0, 0, 0));
    final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f);
    try {

      mOrderDetailsTitleFont.setStyle(Font.UNDERLINE);

      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The file is named after the first record's GCA_ACCOUNT, the same value printed below as
      // the agent code.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/taxreport" + list.get(0).getGCA_ACCOUNT() + "_" + date + "_" + ".pdf");
      try {
        writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      } catch (FileNotFoundException e) {
        AppUtils.Toast("Storage can not accessible");
        e.printStackTrace();
      }

      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("taxreport");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();


      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);

      Paragraph category2 = new Paragraph("AGENT TAX REPORT", category2_Font);

      Paragraph category3 = new Paragraph(" From : " + dateFrom + "   To : " + dateTo, category2_Font);

      Paragraph space = new Paragraph("\n");

      Paragraph space2 = new Paragraph("\n");
      // Eight columns with widths 40, 5, 5, 5, 5, 5, 5 and 30, summing to 100. Labels sit in the
      // 40% first column and the 30% last column, with six 5% blank columns between them.
      float[] columnWidths = new float[]{40, 5, 5, 5, 5, 5, 5, 30};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);

      // Cells fill rows of eight. Row one holds agent code and account type, row two agent name
      // and filer, and row three designation and location, each pair separated by six empty cells.
      insertCellNoBorder(table, "Agent Code : " + list.get(0).getGCA_ACCOUNT(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Account Type : " + list.get(0).getACC_TYPE(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Agent Name : " + list.get(0).getAAG_NAME(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Filer : " + list.get(0).getFILER(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Designation : " + list.get(0).getDESIGNATION(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Location : " + list.get(0).getPCL_LOCATDESC(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      if (true) {
        // Six widths summing to 45. Narration gets 15/45, one third of the width, and Vouch Ref.
        // 10/45.
        float[] columnWidths1 = new float[]{5, 10, 15, 5, 5, 5};
        PdfPTable table1 = new PdfPTable(columnWidths1);
        table1.setWidthPercentage(100);
        table1.setComplete(true);
        insertCellBetween(table1, "Vouch Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "Vouch Ref.", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "Narration", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "Tot Comm.", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "Tex Ded", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "Percent%", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        table1.setHeaderRows(0);
        // Added before the title paragraphs, so this blank line opens the page above the company
        // name.
        mDoc.add(new Paragraph("\n"));

        // Running sums for the totals row, built over every record in list order.
        double tot_comm = 0, tex_ded = 0, percent = 0;

        for (int i = 0; i < list.size(); i++) {

          insertCellBetween(table1, "" + list.get(i).getLVH_VCHDATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
          insertCellBetween(table1, "" + list.get(i).getVOUCH_REF(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
          insertCellBetween(table1, "" + list.get(i).getLVH_NARRAT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
          insertCellBetween(table1, "" + list.get(i).getTOT_CMSN(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
          insertCellBetween(table1, "" + list.get(i).getTAX_DED(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
          insertCellBetween(table1, "" + list.get(i).getPRCNT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

          // Each amount must parse as a number. A non-numeric value throws NumberFormatException,
          // which none of this method's catch clauses handle, so it leaves the method after the
          // finally block; a null value throws NullPointerException and shows No Record Found.
          tot_comm += Double.parseDouble(list.get(i).getTOT_CMSN());
          tex_ded += Double.parseDouble(list.get(i).getTAX_DED());
          percent += Double.parseDouble(list.get(i).getPRCNT());
        }
        // overall deduction rate from the totals
        percent = Math.round((tex_ded / tot_comm) * 100);

        // Percent example: tax 1200 on commission 10000 gives 0.12 × 100 = 12, rounded to 12 and
        // printed as "12.0%" because percent is a double. With zero total commission the division
        // gives NaN or infinity, and Math.round maps NaN to 0.
        insertCellBetween(table1, "Total", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        // Both totals go through currencyFormat, so 10000.0 prints as 10,000. The per-row amounts
        // above are printed raw.
        insertCellBetween(table1, "" + currencyFormat(String.valueOf(tot_comm)), Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "" + currencyFormat(String.valueOf(tex_ded)), Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
        insertCellBetween(table1, "" + percent + "%", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);

        category.setAlignment(Element.ALIGN_CENTER);
        category2.setAlignment(Element.ALIGN_CENTER);
        category3.setAlignment(Element.ALIGN_CENTER);
        space.setAlignment(Element.ALIGN_CENTER);
        space2.setAlignment(Element.ALIGN_CENTER);


        // The titles are added after both tables are built. The page still reads titles, the
        // header table, then the voucher table, because that is the order of these add() calls.
        mDoc.add(category);
        mDoc.add(category2);
        mDoc.add(category3);
        mDoc.add(space);
        mDoc.add(space2);
        mDoc.add(new Paragraph("\n"));
        mDoc.add(new Paragraph("\n"));
        mDoc.add(table);
        mDoc.add(new Paragraph("\n"));
        mDoc.add(table1);
        mDoc.add(new Paragraph("\n"));
        PdfViewer._FILE_NAME = mFileTemp;

        Intent intent = new Intent(context, PdfViewer.class);
        context.startActivity(intent);
      }


    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (NullPointerException | IndexOutOfBoundsException e) {
      // The catch covers an empty list, because the first record is read for the file name, and
      // null fields met inside the try.
      AppUtils.Toast("No Record Found");
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }
      try {
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }

    }
  }

  /**
   * Builds the commission payment confirmation report. It holds a header from pdfModel with
   * AgentData overrides and a four-column ledger with totals and net payable. Then come a
   * ten-column payment details table, a ten-column table of uncleared cheques, and a one-column
   * list of voucher references. paymentDetails may be null, and then only an empty totals band is
   * drawn; the other lists are iterated without a null check.
   */
  public static void createCommissionPaymentConfirmationPDF(Context context, List<CommissionC1Model> list, PDFModel pdfModel, List<UnclearedChequeModel> unclearedChequeModels, List<PaymentDetails> paymentDetails, List<PaymentVoucherReferenceModel> paymentVoucherReferenceModels, AgentData agentData) {

    Document mDoc = new Document();
    PdfWriter writer = null;

    try {
      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
      // The folder setup matches the other builders: a mypdf directory under the app-specific
      // external files directory, created when missing.
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date1 = mFileTemp.getAbsolutePath();
      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The file name uses pdfModel.getAgentCode. Unlike the list reports, an empty record list
      // does not stop the file from being created.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/ComissionPaymentReport_" + pdfModel.getAgentCode() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);


      mDoc.open();

      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(12);
      category_Font.setStyle(Font.BOLD);

      Font category_Font2 = new Font();
      category_Font2.setColor(BaseColor.BLACK);
      category_Font2.setSize(10);
      category_Font2.setStyle(Font.BOLD);

      Font category_Font3 = new Font();
      category_Font3.setColor(BaseColor.BLACK);
      category_Font3.setSize(8);
      category_Font3.setStyle(Font.BOLD);

      // Branch, joining date and email each prefer AgentData and otherwise read pdfModel. Here the
      // email falls back to pdfModel.Email, not to a BaseActivity static.
      String branch = "";
      if (agentData == null) {
        branch = pdfModel.Branch;
      } else {
        branch = agentData.getBranch_name() + " - " + agentData.getBranch_code();
      }
      String jonining_Date = "";
      if (agentData == null) {
        jonining_Date = pdfModel.getJoiningDate();
      } else {
        jonining_Date = agentData.getAgent_joined();
      }
      // Email uses the same AgentData-first rule as branch and joining date, so all three
      // fallbacks switch together on agentData being null.
      String email = "";
      if (agentData == null) {
        email = pdfModel.Email;
      } else {
        email = agentData.getAgent_email();
      }

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);

      Paragraph category2 = new Paragraph("Commission Payment Confirmation Report", category_Font2);

      Paragraph category3 = new Paragraph("Commission From : " + pdfModel.DateFrom + "   To : " + pdfModel.DateTo, category_Font2);

      Paragraph line_space = new Paragraph("\n");

      // The code line appends the salaried flag in parentheses, matching the Prepared For line of
      // the C1 report.
      Paragraph Code = new Paragraph("Code : " + pdfModel.getAgentCode() + "- (" + pdfModel.Salaired + ")", category_Font3);
      Paragraph Prepared_For = new Paragraph("Prepared For : " + pdfModel.AgentName, category_Font3);
      Paragraph Branch = new Paragraph("Branch : " + branch, category_Font3);
      Paragraph Joining_Date = new Paragraph("Joining Date : " + jonining_Date, category_Font3);
      Paragraph AccountNo = new Paragraph("Account No : " + pdfModel.AccountNo, category_Font3);
      Paragraph Email = new Paragraph("Email :  " + email, category_Font3);


      Paragraph PARVINCE = new Paragraph("Province : " + BaseActivity.PROVINCE, category_Font3);

      Paragraph Filer = new Paragraph("Filer : " + pdfModel.getFiler(), category_Font3);
      Paragraph Line_Space = new Paragraph("\n");
      // An empty paragraph used as a container. The ledger table is added to it, and the paragraph
      // is then added to the document.
      Paragraph al = new Paragraph("");


      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      category3.setAlignment(Element.ALIGN_CENTER);
      Code.setAlignment(Element.ALIGN_CENTER);
      Prepared_For.setAlignment(Element.ALIGN_CENTER);
      Branch.setAlignment(Element.ALIGN_CENTER);
      Joining_Date.setAlignment(Element.ALIGN_CENTER);
      AccountNo.setAlignment(Element.ALIGN_CENTER);
      Email.setAlignment(Element.ALIGN_CENTER);
      PARVINCE.setAlignment(Element.ALIGN_CENTER);
      Filer.setAlignment(Element.ALIGN_CENTER);


      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(category3);
      mDoc.add(line_space);
      mDoc.add(Code);
      mDoc.add(Prepared_For);
      mDoc.add(Branch);
      mDoc.add(Joining_Date);
      mDoc.add(AccountNo);
      mDoc.add(Email);
      mDoc.add(PARVINCE);
      mDoc.add(Filer);
      mDoc.add(Line_Space);


      // Four widths summing to 12: code 1/6, description 1/2, and debit and credit 1/6 each.
      float[] columnWidths1 = new float[]{2, 6, 2, 2};

      PdfPTable table1 = new PdfPTable(columnWidths1);
      table1.setWidthPercentage(100);
      table1.setComplete(true);

      // The heading row uses the edge helpers. The first cell has left, top and bottom borders,
      // the middle cells top and bottom, and the last top, bottom and right, so the row reads as
      // one framed band.
      insertHeaderCellFirst(table1, "Code", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table1, "Account Desc", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table1, "Debit", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table1, "Credit", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      // One header row is declared here, so the ledger heading repeats at the top of each page the
      // table spans.
      table1.setHeaderRows(1);

      for (int i = 0; i < list.size(); i++) {
        // Body rows mix helpers. The code gets left-edge borders and the description right-edge
        // borders, while debit and credit use insertCell's full box.
        insertHeaderCellFirst(table1, "" + list.get(i).getGL_CODE(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertHeaderCellLast(table1, "" + list.get(i).getPCA_DESCR(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        // Debit and credit go through currencyFormat, so 2500 prints as 2,500 and a non-numeric
        // value as an empty cell.
        insertCell(table1, "" + currencyFormat(list.get(i).getDEBIT()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCell(table1, "" + currencyFormat(list.get(i).getCREDI()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      }
      // Totals row of four borderless cells: blank, label, total debit and total credit. Both
      // totals come from pdfModel, not from the rows above.
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "Total : ", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "" + currencyFormat(pdfModel.getTotalDebit()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "" + currencyFormat(pdfModel.getTotalCredit()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);


      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);

      // Two more rows of four follow: a blank spacer row, then Net Payable in column 2 and the
      // amount in column 4, ruled above and below.
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, category3_Font1);
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table1, "Net Payable : ", Element.ALIGN_RIGHT, 1, category3_Font1);
      insertCustomCell(table1, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomTopBottomBoder(table1, "" + currencyFormat(pdfModel.getNetPayable()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      // The table goes into the container paragraph first; the paragraph is then added to the
      // document on the next line.
      al.add(table1);
      mDoc.add(al);


      Font category3_Font2 = new Font(Font.FontFamily.TIMES_ROMAN, 14);
      category3_Font2.setStyle(Font.BOLD);
      Paragraph line_space2 = new Paragraph("\n");
      Paragraph policy_head = new Paragraph("Payment Details ", category3_Font2);
      mDoc.add(line_space2);
      mDoc.add(policy_head);
      mDoc.add(line_space2);


      // Ten equal widths, so each column gets 10% of the table width.
      float[] columnWidths2 = new float[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5};

      PdfPTable table2 = new PdfPTable(columnWidths2);
      table2.setWidthPercentage(100);
      table2.setComplete(true);

      insertHeaderCellFirst(table2, "Policy No.", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Client Name", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "IssueDate", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Comme. Date", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Trans. Date", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Mode", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Premium", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Term", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table2, "Rate", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table2, "Comm.Accured", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);

      // No repeating header for payment details, unlike the ledger above and the cheque table
      // below.
      table2.setHeaderRows(0);
      // A null paymentDetails skips the rows and jumps to the else branch, which draws the same
      // two-row footer without an amount.
      if (paymentDetails != null) {
        for (int i = 0; i < paymentDetails.size(); i++) {
          // The first cell is framed on the left, eight middle cells top and bottom, and the last
          // on the right, matching the heading band. Only the commission is formatted.
          insertHeaderCellFirst(table2, "" + paymentDetails.get(i).getPolicyno(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getCLIENT_NAME(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getISSUE_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getCOMM_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getTRANS_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getPAY_MODE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getPREMIUM(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getTERM(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertCellBetween(table2, "" + paymentDetails.get(i).getRATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
          insertHeaderCellLast(table2, "" + currencyFormat(paymentDetails.get(i).getCMSN()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        }
        // Twenty borderless cells make two rows of ten: a blank spacer row, then Total: in column
        // 9 and the total in column 10 with top and bottom rules.
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "Total: ", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        // The payment total comes from pdfModel.getPaymentDetailsTotalCMSN, not from summing the
        // rows above.
        insertCustomTopBottomBoder(table2, "" + currencyFormat(pdfModel.getPaymentDetailsTotalCMSN()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);


      } else {
        // Without payment details the same two-row layout is kept, with an empty bottom-ruled cell
        // where the amount would be, so the band still closes.
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCustomCell(table2, "Total: ", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBottom(table2, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);


      }


      mDoc.add(table2);

      Font category3_Font3 = new Font(Font.FontFamily.TIMES_ROMAN, 14);
      category3_Font3.setStyle(Font.BOLD);

      Paragraph line_space3 = new Paragraph("\n");
      mDoc.add(line_space3);
      // The heading appends pdfModel.getDateTo as received.
      Paragraph cheque_head = new Paragraph("Cheque not yet cleared as at : " + pdfModel.getDateTo(), category3_Font3);
      mDoc.add(cheque_head);
      Paragraph line_space4 = new Paragraph("\n");
      mDoc.add(line_space4);


      // Ten equal widths of 4, 10% each, the same proportions as the payment details table.
      float[] columnWidths3 = new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4};

      PdfPTable table3 = new PdfPTable(columnWidths3);
      table3.setWidthPercentage(100);
      table3.setComplete(true);

      insertHeaderCellFirst(table3, "Policy No.", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Client Name", Element.ALIGN_LEFT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "IssueDate", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Comme. Date", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Trans. Date", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Mode", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Premium", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Term", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCell(table3, "Rate", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table3, "Comm.Accured", Element.ALIGN_RIGHT, 0, mOrderDetailsTitleFont);

      // The cheque heading row repeats on each page this table spans.
      table3.setHeaderRows(1);

      // A null unclearedChequeModels throws NullPointerException here, which the generic catch
      // handles without starting the viewer.
      for (int i = 0; i < unclearedChequeModels.size(); i++) {
        insertHeaderCellFirst(table3, "" + unclearedChequeModels.get(i).getPolicyno(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getCLIENT_NAME(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getISSUE_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getCOMM_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getTRANS_DATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getPAY_MODE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getPREMIUM(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getTERM(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertCellBetween(table3, "" + unclearedChequeModels.get(i).getRATE(), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
        insertHeaderCellLast(table3, "" + currencyFormat(unclearedChequeModels.get(i).getCMSN()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      }

      insertCustomCell(table3, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      insertCustomCell(table3, "Total: ", Element.ALIGN_RIGHT, 1, mOrderDetailsFont);
      // The cheque total comes from pdfModel.getTotalCMSN and sits in column 10 of the second
      // footer row.
      insertCustomTopBottomBoder(table3, "" + currencyFormat(pdfModel.getTotalCMSN()), Element.ALIGN_RIGHT, 1, mOrderDetailsFont);


      mDoc.add(table3);
      mDoc.add(new Paragraph("Payment Voucher Reference No`s.", category3_Font3));
      mDoc.add(line_space4);

      // A single column: each voucher reference gets its own boxed row.
      float[] columnWidths5 = new float[]{10};

      PdfPTable table5 = new PdfPTable(columnWidths5);
      table5.setWidthPercentage(100);
      table5.setComplete(true);
      // An empty reference list leaves this table with no rows.
      for (int i = 0; i < paymentVoucherReferenceModels.size(); i++) {
        insertCell(table5, "" + paymentVoucherReferenceModels.get(i).getPayment_Voucher_Reference(), Element.ALIGN_LEFT, 1, mOrderDetailsFont);
      }

      mDoc.add(table5);
      mDoc.add(line_space4);
      mDoc.add(new Paragraph("\n"));


      Paragraph lastPara = new Paragraph("Note:- Contact Sales Admin for any queries w.r.t the statment", category3_Font1);
      lastPara.setAlignment(Element.ALIGN_LEFT);
      mDoc.add(lastPara);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      // Both catch clauses only print the stack trace; no toast is shown for this report.
      e.printStackTrace();


    } finally {

      // Closing here writes out the content added so far, whether or not the viewer was started.
      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        // This report dismisses the summary report fragment's progress dialog, not the C1
        // fragment's.
        Fragment_CommissionSummaryReport.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Formats a numeric string with comma grouping and two decimals, using DecimalFormat's default
   * half-even rounding, then drops a ".00" ending. "1000" becomes "1,000.00" and then "1,000",
   * "1234.5" stays "1,234.50", and "-1500" becomes "-1,500". Only NumberFormatException is caught,
   * so a null amount throws NullPointerException from parseDouble to the caller.
   */
  public static String currencyFormat(String amount) {
    try {
      // The symbols are fixed to Locale.US, so the decimal separator is always a dot and the
      // ".00" strip below matches it.
      DecimalFormat formatter = new DecimalFormat("###,###,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
      // replace removes every ".00", but the pattern yields at most one decimal point, so only a
      // whole-number ending is affected.
      return formatter.format(Double.parseDouble(amount)).replace(".00", "");
    } catch (NumberFormatException nfe) {
    }
    // Reached only after a NumberFormatException. Empty or non-numeric input therefore produces an
    // empty cell.
    return "";
  }

  /**
   * Border 7 is TOP(1) + BOTTOM(2) + LEFT(4) in iText's Rectangle bit flags, so the cell closes
   * the left edge of a framed row. The 12pt minimum height applies whether or not there is text.
   */
  private static void insertHeaderCellFirst(PdfPTable table, String text, int align, int colspan, Font font) {
    // Text is trimmed, so a null would throw here. Callers pass "" + value, which yields the text
    // null rather than a null reference.
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    cell.setHorizontalAlignment(align);
    cell.setBorder(7);
    cell.setColspan(colspan);
    cell.setMinimumHeight(12.0f);
    table.addCell(cell);

  }

  /**
   * Border 1 is TOP only, giving a horizontal rule above a totals row. The minimum height applies
   * only to blank cells, so cells with text size to their content.
   */
  private static void insertCellTopBorder(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setBorder(1);

    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Border 2 is BOTTOM only, giving a rule under the cell. Blank cells still get the 12pt minimum
   * height, so an empty ruled row keeps its height.
   */
  private static void insertCellBottom(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setBorder(2);
    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Border 3 is TOP(1) + BOTTOM(2): no vertical lines, so rows read as horizontal bands. The
   * minimum height is set even when the cell has text.
   */
  private static void insertCellBetween(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    cell.setBorder(3);

    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setMinimumHeight(12.0f);
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Border 11 is TOP(1) + BOTTOM(2) + RIGHT(8), closing the right edge of a framed row. Several
   * business reports use it for every heading cell, so those headings show top, bottom and right
   * lines but no left line on the first cell.
   */
  private static void insertHeaderCellLast(PdfPTable table, String text, int align, int colspan, Font font) {
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    cell.setHorizontalAlignment(align);
    cell.setBorder(11);
    cell.setColspan(colspan);
    cell.setMinimumHeight(12.0f);
    table.addCell(cell);
  }

  /**
   * Same border value, 3, and the same unconditional minimum height as insertCellBetween; used
   * between the first and last heading cells.
   */
  private static void insertHeaderCell(PdfPTable table, String text, int align, int colspan, Font font) {
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    cell.setHorizontalAlignment(align);
    cell.setBorder(3);

    cell.setColspan(colspan);
    cell.setMinimumHeight(12.0f);
    table.addCell(cell);
  }

  /**
   * Border 0 hides all lines. The blank-only minimum height keeps empty spacer cells from
   * collapsing to zero height.
   */
  private static void insertCustomCell(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setBorder(0);
    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Border 3 rules the cell above and below, used around final amounts. It differs from
   * insertCellBetween only in applying the minimum height to blank cells alone.
   */
  private static void insertCustomTopBottomBoder(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setBorder(3);

    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Same result as insertCustomCell: border 0 and the minimum height only for blank text. Either
   * can be used for borderless cells.
   */
  private static void insertCellNoBorder(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    cell.setBorder(0);

    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * No setBorder call, so the cell keeps PdfPCell's default full box border. This is the only
   * helper that draws all four sides.
   */
  private static void insertCell(PdfPTable table, String text, int align, int colspan, Font font) {

    //create a new cell with the specified Text and Font
    PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
    //set the cell alignment
    cell.setHorizontalAlignment(align);
    //set the cell column span in case you want to merge two or more cells
    cell.setColspan(colspan);
    //in case there is no text and you wan to create an empty row
    if (text.trim().equalsIgnoreCase("")) {
      // Reached for empty or whitespace-only text, because the check trims first.
      cell.setMinimumHeight(12.0f);
    }
    //add the call to the table
    table.addCell(cell);

  }

  /**
   * Builds the business figures qualification table: 13 columns, one row per record. The five
   * qualification amounts are formatted with currencyFormat and the four persistency columns are
   * printed raw. The date line runs from 1st January to yesterday, and the first record's NAME is
   * read for the file name.
   */
  public static void createBusinessFiguresPdf(Context context, ArrayList<BusinessModel> list, String from, String to) {
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date11 = mFileTemp.getAbsolutePath();

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The name has a space after BusinessFigures_ and includes the first record's NAME as
      // received. An empty list throws here and the generic catch ends the method.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getNAME() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);

      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      Font mFont1 = new Font();
      mFont1.setColor(BaseColor.BLACK);
      mFont1.setSize(8);
      mFont1.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      Paragraph busines_figure = new Paragraph("Business Figures", mFont);

      Paragraph Line_sapce = new Paragraph("\n");

      Paragraph Description = new Paragraph("TBDM, Falcon, Diamond Club & MDRT Qualifications", mFont1);

      // The start is the fixed text 1st January. The end is yesterday's date in the device locale.
      Paragraph date_min = new Paragraph("1st January to " + setDateForBusinessFigures(), mFont1);

      Paragraph space = new Paragraph("\n");

      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);
      Description.setAlignment(Element.ALIGN_CENTER);
      date_min.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Description);
      mDoc.add(date_min);
      mDoc.add(space);

      // Thirteen widths summing to 37. Name gets 6/37, about 16%, and the persistency columns 2/37
      // each.
      float[] columnWidths = new float[]{2, 6, 2, 4, 3, 3, 3, 3, 3, 2, 2, 2, 2};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);

      // Every heading cell uses the last-cell helper, so each shows top, bottom and right borders.
      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Desig", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "TBDM", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "FALCON", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "FALCON2", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "DIAMOND", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "MDRT", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Per Y2", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YDT Per Y3-99", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "ORG Per Y2", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "ORG Per Y3-99", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);

      // Each record adds 13 boxed cells in heading order. Null fields print as null.
      for (int i = 0; i < list.size(); i++) {
        insertCell(table, "" + list.get(i).getCODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getNAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getDESG(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getBRANCH_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

        // getBDM fills the TBDM column. A non-numeric amount leaves the cell empty, since
        // currencyFormat returns "".
        insertCell(table, "" + currencyFormat(list.get(i).getBDM()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + currencyFormat(list.get(i).getFALCON()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + currencyFormat(list.get(i).getFALCON2()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + currencyFormat(list.get(i).getDIAMOND()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + currencyFormat(list.get(i).getMDRT()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getEXT_2_2(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getEXT_3_99(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getORG_2_2(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getORG_3_99(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }

      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        // Dismisses the dialog held by FragmentBusinessFigures. A missing one is ignored.
        FragmentBusinessFigures.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Returns "dd, MMMM yyyy" for the period end. Day, month name and year are all read after
   * stepping back one day. No locale is passed, so the month name follows the
   * device default.
   */
  private static String setDateForBusinessFigures() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd");
    calendar.setTime(calendar.getTime());
    // Stepping back one day happens before formatting, so day, month and year agree. Run on the
    // first day of a month, the result is the last day of the previous month; on the first day of
    // January it is also the previous year.
    calendar.add(Calendar.DATE, -1);
    String Date = simpleDateformat.format(calendar.getTime());
    Date += ", " + new SimpleDateFormat("MMMM").format(calendar.getTime());
    String year = new SimpleDateFormat("yyyy").format(calendar.getTime());
    Date += " " + year;
    return Date;
  }

  /**
   * Policy-wise business table with 11 columns and a net business total. agentCode and agentName are
   * not used.
   * The title carries the date from getBusinessDate.
   */
  public static void createPolicyWiseBusinessFigure(Context context, ArrayList<PolicyWiseBusinessModel> list, String agentCode, String agentName) {
    // Sections below: file setup, a title with yesterday's date, an 11-column table, and a closing
    // row with the net of all parsable business values.
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 11.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date11 = mFileTemp.getAbsolutePath();

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The file is named after the first record's NAME, so an empty list throws and the generic
      // catch ends the method.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getNAME() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);


      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(8);
      mFont2.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      // getBusinessDate starts with a space, so the title has two spaces before "as of".
      Paragraph busines_figure = new Paragraph("Business Figures " + getBusinessDate(), mFont);

      Paragraph Line_sapce = new Paragraph("\n");

      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);

      // Eleven widths summing to 39. Name gets 6/39, about 15%, and Business 4/39, about 10%.
      float[] columnWidths = new float[]{2, 6, 2, 4, 3, 4, 4, 2, 4, 4, 4};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);

      // All heading cells use the last-cell helper, giving top, bottom and right lines.
      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "DESG", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Proposal No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Client Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Policy Mode", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Plan", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Remarks", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      // negSum collects negative business values and posSum positive ones. Zero changes neither.
      double negSum = 0, posSum = 0;

      for (int i = 0; i < list.size(); i++) {
        // Parsing has its own try. A non-numeric value is left out of both sums, but its row is
        // still printed, with an empty Business cell from currencyFormat.
        try {

          if (Double.parseDouble(list.get(i).getBUSINESS()) < 0)
            negSum = negSum + (Double.parseDouble(list.get(i).getBUSINESS()));

          if (Double.parseDouble(list.get(i).getBUSINESS()) > 0)
            posSum = posSum + (Double.parseDouble(list.get(i).getBUSINESS()));
        } catch (NumberFormatException nfe) {
        }
        insertCell(table, "" + list.get(i).getCODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getNAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getBRANCH_CODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getBRANCH_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

        insertCell(table, "" + list.get(i).getDESG(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPROPOSAL_NO(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCLIENT_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPOLICY_MODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPLAN(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        // The Business column is formatted, while Remarks prints as received, including the text
        // null.
        insertCell(table, "" + currencyFormat(list.get(i).getBUSINESS()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getREMARKS(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);


      }
      // A closing row of 11 cells: eight blanks, Total under Plan, the net sum under Business and
      // a blank under Remarks.
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Total    =", Element.ALIGN_RIGHT, 1, mOrderDetailsTitleFont);
      // posSum - (-negSum) equals posSum + negSum. Example: 5000, -1200, abc and 300 give posSum
      // 5300 and negSum -1200, so 4100, printed as 4,100.
      insertCellNoBorder(table, "" + currencyFormat(String.valueOf(posSum - (-negSum))), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        // Dismisses PolicyWiseBusinessSupport's dialog. The builders for business support,
        // business plan and validation dismiss the same one.
        PolicyWiseBusinessSupport.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Yesterday's date in the device locale as " as of dd, MMMM yyyy". The dd pattern pads the day
   * to two digits, and the leading space lets callers append it directly.
   */
  private static String getBusinessDate() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd");
    calendar.setTime(calendar.getTime());
    calendar.add(Calendar.DATE, -1);
    // The subtraction of one day comes first, so on the first day of a month the day, month name
    // and year all belong to the previous month.
    String Date = " as of " + simpleDateformat.format(calendar.getTime());
    Date += ", " + new SimpleDateFormat("MMMM").format(calendar.getTime());
    String year = new SimpleDateFormat("yyyy").format(calendar.getTime());
    Date += " " + year;
    return Date;
  }

  /**
   * Validation business support table with 13 columns. from and to appear only in the title;
   * agentCode and agentName are not used.
   */
  public static void createPolicyWiseBusinessFigureManager(Context context, ArrayList<Business_Figures_Managers> list, String agentCode, String agentName, String from, String to) {
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 11.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date11 = mFileTemp.getAbsolutePath();

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // The file is named after the first record's AGENT_NAME, so an empty list ends in the
      // generic catch.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getAGENT_NAME() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);


      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(8);
      mFont2.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      // from and to are printed in the title as received.
      Paragraph busines_figure = new Paragraph("Validation Business Support for  " + from + " to " + to, mFont);

      Paragraph Line_sapce = new Paragraph("\n");

      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);

      // Thirteen widths summing to 37. Name, Sub Agent Name and Client Name get 5/37 each.
      float[] columnWidths = new float[]{2, 5, 2, 2, 5, 2, 2, 2, 3, 5, 2, 2, 3};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);

      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Designation", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Sub Agent", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Sub Agent Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "FROM DATE", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "TO DATE", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Trans Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Policy No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Client Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Product", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Prod % of Bus Credit", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      // Same split sums as the policy-wise report, parsed from getBUSSINESS.
      double negSum = 0, posSum = 0;

      for (int i = 0; i < list.size(); i++) {
        try {

          if (Double.parseDouble(list.get(i).getBUSSINESS()) < 0)
            negSum = negSum + (Double.parseDouble(list.get(i).getBUSSINESS()));

          if (Double.parseDouble(list.get(i).getBUSSINESS()) > 0)
            posSum = posSum + (Double.parseDouble(list.get(i).getBUSSINESS()));
        } catch (NumberFormatException nfe) {
        }
        insertCell(table, "" + list.get(i).getMAIN_AGENT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getAGENT_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getDESG_DESC(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getSUB_AGENT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getSUB_AGENTNAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getFROM_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getTO_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getTRANSACTION_DATE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPOLICY_NO(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCLIENT_NAME(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPRODUCT_CODE(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getPROD_AGE_BUSS_CREDIT(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        // The Business cell is formatted. Other values, including the credit percentage, print as
        // received.
        insertCell(table, "" + currencyFormat(list.get(i).getBUSSINESS()), Element.ALIGN_CENTER, 1, mOrderDetailsFont);


      }
      // Eleven blank cells, then the Total label in column 12 and the net sum in column 13, under
      // Business.
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);
      insertCellNoBorder(table, "Total    =", Element.ALIGN_RIGHT, 1, mOrderDetailsTitleFont);
      // Example: values 800 and -300 give 500, printed as 500.
      insertCellNoBorder(table, "" + currencyFormat(String.valueOf(posSum - (-negSum))), Element.ALIGN_CENTER, 1, mOrderDetailsTitleFont);
      insertCellNoBorder(table, "", Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      // The closing line prints the static PolicyWiseBusinessSupport.totalbusiness as received. It
      // is separate from the net sum computed in the table.
      Paragraph last_pra = new Paragraph("Total Business :        " + PolicyWiseBusinessSupport.totalbusiness, mFont);

      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);
      last_pra.setAlignment(Element.ALIGN_RIGHT);
      mDoc.add(last_pra);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        // A dialog that was never assigned is ignored.
        PolicyWiseBusinessSupport.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Growth analysis report: 13 columns comparing current month, quarter and year-to-date business
   * with the same periods last year, each pair followed by a percentage. All values are printed as
   * received, with no formatting or totals row.
   */
  public static void createPolicyWiseBusinessFigureDbg(Context context, ArrayList<growth_desig_sub_agent_wise> list) {
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      // The heading font is 8pt, smaller than the 10pt body font used for the data cells.
      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date11 = mFileTemp.getAbsolutePath();

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getAgentCode() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);


      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(8);
      mFont2.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      // The title appends yesterday's date from getBusinessDate.
      Paragraph busines_figure = new Paragraph("Growth Analysis " + getBusinessDate(), mFont);

      Paragraph Line_sapce = new Paragraph("\n");
      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);

      // Thirteen widths summing to 49. Name and the business columns get 5/49, about 10% each.
      float[] columnWidths = new float[]{3.5f, 5, 2.5f, 4, 5, 5, 2, 4, 5, 2, 4, 5, 2};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Desg", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Month Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Month Business Last Year", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Business Last Year", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Business Last Year", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      // Each record adds 13 boxed cells. The percentages are printed as received, not computed
      // here.
      for (int i = 0; i < list.size(); i++) {

        insertCell(table, "" + list.get(i).getAgentCode(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getAgentName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getDesigShortDesc(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLocationName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonth(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonthLastyear(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarter(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentQuarterLastyear(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurQuarterPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtd(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentYtdLastyear(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurYtdPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }


      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      // This finally block closes the document and writer but dismisses no progress dialog.
      mDoc.close();

      if (writer != null) {
        writer.close();
      }


    }
  }

  /**
   * Business plan report: 16 columns pairing target and achieved business for the current month,
   * quarter, half year and year to date, each followed by a percentage. All values are printed as
   * received.
   */
  public static void createPolicyWiseBusinessFigureBp(Context context, ArrayList<business_plan_desig_sub_agent_wise> list) {
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      // Headings are 7pt bold and data 9pt, small enough for 16 columns across the page width.
      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 7.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 9.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }
      String date11 = mFileTemp.getAbsolutePath();

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getAgentCode() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);


      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(8);
      mFont2.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      // The literal has no trailing space. The leading space of getBusinessDate separates the
      // words.
      Paragraph busines_figure = new Paragraph("Business Plan" + getBusinessDate(), mFont);

      Paragraph Line_sapce = new Paragraph("\n");
      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);

      // Sixteen widths summing to 64.3. Name gets 6/64.3, about 9%.
      float[] columnWidths = new float[]{3.5f, 6, 2.8f, 4, 5, 5, 3, 4, 5, 3, 4, 5, 3, 4, 4, 3};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Desg", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Month Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Month Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Half Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Half Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "%age", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      // Each record adds 16 cells, matching the widths array; the values are not checked against
      // their targets.
      for (int i = 0; i < list.size(); i++) {

        insertCell(table, "" + list.get(i).getAgentCode(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getAgentName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getDesigShortDesc(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLocationName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonthTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonth(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonthPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarterTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarter(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarterPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrHalfTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrHalf(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrHalfPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtdTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtd(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtdPer(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }


      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        PolicyWiseBusinessSupport.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Managers validation report: 16 columns of target and business pairs for the current month,
   * last and current quarter, last and current half, and year to date, with no percentage columns.
   * All values are printed as received.
   */
  public static void createPolicyWiseBusinessFigureValidation(Context context, ArrayList<validation_desig_sub_agent_wise> list, String view) {
    com.itextpdf.text.Document mDoc = new com.itextpdf.text.Document();
    PdfWriter writer = null;
    try {


      // Headings are 9pt bold and data 8pt.
      final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 9.0f, Font.BOLD, new BaseColor(0, 0, 0));
      final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 8.0f);
      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/BusinessFigures_ " + list.get(0).getAgentCode() + "_" + date + "_" + ".pdf");
      writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      mDoc.addAuthor("ACME INSURANCE");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("ACME INSURANCE");
      mDoc.addTitle("Comission Payment Confirmation Report");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font mFont = new Font();
      mFont.setColor(BaseColor.BLACK);
      mFont.setSize(12);
      mFont.setStyle(Font.BOLD);


      Font mFont2 = new Font();
      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(10);
      mFont2.setStyle(Font.BOLD);

      mFont2.setColor(BaseColor.BLACK);
      mFont2.setSize(8);
      mFont2.setStyle(Font.BOLD);

      Paragraph mChapterTitle = new Paragraph("ACME INSURANCE CO.", mFont);

      // The title appends yesterday's date from getBusinessDate.
      Paragraph busines_figure = new Paragraph("Managers Validation " + getBusinessDate(), mFont);

      Paragraph Line_sapce = new Paragraph("\n");
      mChapterTitle.setAlignment(Element.ALIGN_CENTER);
      busines_figure.setAlignment(Element.ALIGN_CENTER);

      mDoc.add(mChapterTitle);
      mDoc.add(busines_figure);
      mDoc.add(Line_sapce);
      mDoc.add(Line_sapce);

      // Sixteen widths summing to 86. Name and Current MTD Business get 7/86, about 8% each.
      float[] columnWidths = new float[]{3.5f, 7, 3, 5.5f, 6, 7, 5, 5, 6, 6, 5, 5, 6, 6, 5, 5};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);


      insertHeaderCellLast(table, "Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Name", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Desg", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Branch", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current MTD Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current MTD Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Last QTR Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Last QTR Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current QTR Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Last Half Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Last Half Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Half Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "Current Half Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Target", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertHeaderCellLast(table, "YTD Business", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);


      table.setHeaderRows(0);
      // Each record adds 16 boxed cells in heading order. Null fields print as null.
      for (int i = 0; i < list.size(); i++) {

        insertCell(table, "" + list.get(i).getAgentCode(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getAgentName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getDesigShortDesc(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLocationName(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonthTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrentMonth(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLastQuarterTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLastQuarter(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarterTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrQuarter(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLastHalfTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getLastHalf(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrHalfTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getCurrHalf(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtdTarget(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCell(table, "" + list.get(i).getYtd(), Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }


      Font category3_Font1 = new Font(Font.FontFamily.TIMES_ROMAN, 12);
      category3_Font1.setStyle(Font.BOLD);
      category3_Font1.setStyle(Font.UNDERLINE);


      mDoc.add(table);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (Exception e) {
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }

      try {
        PolicyWiseBusinessSupport.progress.dismiss();
      } catch (NullPointerException e) {
      }


    }
  }

  /**
   * Bounce cheque report: eight columns with one top-and-bottom-ruled row per cheque, and no
   * totals. The first record's AGENT_CODE names the file, so an empty or null list ends in the No
   * Record Found toast.
   */
  public static void createBounceChequeReport(Context context, List<bounceCheque> list) {
    Document mDoc = new Document();
    PdfWriter writer = null;

    final Font mOrderDetailsTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0, 0));
    final Font mOrderDetailsFont = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

    try {

      File mFileTemp = new File(takaful.getContext().getExternalFilesDir("EFU"), "mypdf");
      if (!mFileTemp.exists()) {
        mFileTemp.mkdirs();
      }

      String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // Example: agent code 1234 gives bounceCheques1234_<timestamp>_.pdf.
      mFileTemp = new File(mFileTemp.getAbsolutePath(), "/bounceCheques" + list.get(0).AGENT_CODE + "_" + date + "_" + ".pdf");
      try {
        writer = PdfWriter.getInstance(mDoc, new FileOutputStream(mFileTemp));

      } catch (FileNotFoundException e) {
        AppUtils.Toast("Storage can not accessible");
        e.printStackTrace();
      }

      mDoc.addAuthor("acme");
      mDoc.addCreationDate();
      mDoc.addProducer();
      mDoc.addCreator("acmedevteam");
      mDoc.addTitle("AgentTerminated");
      mDoc.setPageSize(PageSize.ARCH_B);

      mDoc.open();

      Font category_Font = new Font();
      category_Font.setColor(BaseColor.BLACK);
      category_Font.setSize(14);
      category_Font.setStyle(Font.BOLD);

      Font category2_Font = new Font();
      category2_Font.setColor(BaseColor.BLACK);
      category2_Font.setSize(12);
      category2_Font.setStyle(Font.BOLD);

      Font category3_Font = new Font();
      category3_Font.setColor(BaseColor.BLACK);
      category3_Font.setSize(10);
      category3_Font.setStyle(Font.BOLD);

      Paragraph category = new Paragraph("ACME INSURANCE CO.", category_Font);
      Paragraph category2 = new Paragraph("Bounce Cheques", category2_Font);

      Paragraph space = new Paragraph("\n");
      Paragraph space2 = new Paragraph("\n");

      Paragraph space3 = new Paragraph("\n");
      Paragraph space4 = new Paragraph("\n");

      Paragraph space5 = new Paragraph("\n");
      Paragraph space6 = new Paragraph("\n");
      Paragraph space7 = new Paragraph("\n");
      Paragraph space8 = new Paragraph("\n");
      Paragraph space9 = new Paragraph("\n");

      // Eight widths summing to 82. Life Assured gets 12/82, about 15%, and the others 10/82 each.
      float[] columnWidths = new float[]{10, 10, 12, 10, 10, 10, 10, 10};
      PdfPTable table = new PdfPTable(columnWidths);
      table.setWidthPercentage(100);
      table.setComplete(true);

      // Headings use the same top-and-bottom border as the data rows, so the table reads as
      // stacked horizontal bands.
      insertCellBetween(table, "Proposal No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Agent Code", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Life Assured", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Date Bounced", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Amount", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Cheque No", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Cheque Date", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);
      insertCellBetween(table, "Reason", Element.ALIGN_CENTER, 0, mOrderDetailsTitleFont);

      table.setHeaderRows(0);
      // Added before the titles, so this blank line opens the page.
      mDoc.add(new Paragraph("\n"));
      for (int i = 0; i < list.size(); i++) {
        insertCellBetween(table, "" + list.get(i).NP1_PROPOSAL, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AGENT_CODE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).LIFE_ASSURED, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).DATE_BOUNCED, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).AMOUNT, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).CHEQUE_NUMBER, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).CHEQUE_DATE, Element.ALIGN_CENTER, 1, mOrderDetailsFont);
        insertCellBetween(table, "" + list.get(i).REASON, Element.ALIGN_CENTER, 1, mOrderDetailsFont);

      }
      category.setAlignment(Element.ALIGN_CENTER);
      category2.setAlignment(Element.ALIGN_CENTER);
      space.setAlignment(Element.ALIGN_CENTER);
      space2.setAlignment(Element.ALIGN_CENTER);


      mDoc.add(category);
      mDoc.add(category2);
      mDoc.add(space);
      mDoc.add(space2);
      mDoc.add(space3);
      mDoc.add(space4);
      mDoc.add(table);
      mDoc.add(space5);
      mDoc.add(space6);
      mDoc.add(space7);
      mDoc.add(space8);
      mDoc.add(space9);
      PdfViewer._FILE_NAME = mFileTemp;

      Intent intent = new Intent(context, PdfViewer.class);
      context.startActivity(intent);
    } catch (DocumentException de) {
      de.printStackTrace();


    } catch (NullPointerException | IndexOutOfBoundsException e) {
      // Covers an empty or null list and null fields met inside the try.
      AppUtils.Toast("No Record Found");
      e.printStackTrace();


    } finally {

      mDoc.close();

      if (writer != null) {
        writer.close();
      }
      try {
        // Dismisses Fragment_Commission_C1_Report's dialog. A missing one is ignored.
        Fragment_Commission_C1_Report.progress.dismiss();
      } catch (NullPointerException e) {
      }

    }
  }

  /**
   * Holds one row of the fixed tax-rate table in the C1 report: a condition text and two rate
   * strings. Fields are public. The two rates also have getters, while the condition text is read
   * directly.
   */
  public static class TaxRates {
    public String Tax_Rates = "";
    public String Filer = "";
    public String Non_Filer = "";

    /**
     * Arguments are stored as received, in the order condition, filer rate, non-filer rate, which
     * is the table's column order.
     */
    public TaxRates(String tax_Rates, String filer, String non_Filer) {
      this.Filer = filer;
      this.Non_Filer = non_Filer;
      this.Tax_Rates = tax_Rates;

    }

    public String getFiler() {
      return Filer;
    }

    public String getNon_Filer() {
      return Non_Filer;
    }
  }
}
