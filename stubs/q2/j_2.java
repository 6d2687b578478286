// Stand-in for the mobile ads SDK's load error.
package q2;

public class j_2 {

    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
