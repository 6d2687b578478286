// Stand-in for Play services' connection failure listener.
package n3;

public interface i_2 {
}
