// Stand-in for the mobile ads SDK's internal holder of a shared handler.
package w3;

public class j70 {
    public static final nq1 b = new nq1();
}
