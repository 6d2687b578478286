// Stand-in for Play services' client settings.
package o3;

public class c_2 {
}
