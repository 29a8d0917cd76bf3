// Stand-in for Play services' result-to-task callback.
package callback;

import r2.g_2;

public class ResultSink {
    public g_2 task;

    public void setResult(Object result) {}
}
