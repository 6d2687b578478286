// Stand-in for Play services' Feature: a named feature.
package l3;

public class d_2 {

    public final String name;

    public d_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
