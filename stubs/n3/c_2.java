// Stand-in for Play services' connection callbacks.
package n3;

public interface c_2 {
}
