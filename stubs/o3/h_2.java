// Stand-in for Play services' account accessor.
package o3;

public interface h_2 {
}
