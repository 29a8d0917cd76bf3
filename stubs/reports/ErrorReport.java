// Stand-in for the Facebook SDK's ErrorReportData.
package reports;

public class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;
}
