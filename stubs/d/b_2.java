// Stand-in for the marker type of NoOptions' second constructor.
package d;

public class b_2 {
}
