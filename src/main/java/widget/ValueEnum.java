/*
 * Generic contract for anything that yields a value through getValue. INITIAL is an interface
 * constant set from beginInitial's result, 0.
 */
package widget;

public interface ValueEnum<ValueType> {

    static int beginInitial() {
        return 0;
    }

    int INITIAL = beginInitial();

    ValueType getValue();
}
