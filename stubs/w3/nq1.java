// Stand-in for the mobile ads SDK's internal handler type.
package w3;

public class nq1 {
}
