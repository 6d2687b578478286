// Stand-in for Material's shape edge treatment.
package g5;

public class e_2 {
}
