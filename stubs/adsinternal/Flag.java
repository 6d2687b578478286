// Stand-in for the mobile ads SDK's flag: a value that can be changed at run time.
package adsinternal;

public class Flag {

    public volatile Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
