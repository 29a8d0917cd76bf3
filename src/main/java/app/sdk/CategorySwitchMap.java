/*
 * Builds at class load a table indexed by error-category ordinal and sized to cover every
 * category: OTHER gives 1, LOGIN_RECOVERABLE 2, TRANSIENT 3, and any other category stays 0.
 */
package app.sdk;

import com.facebook.FacebookRequestError;

// Switch table mapping error category ordinals to case labels.
public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$com$facebook$FacebookRequestError$Category;

    static {
        int[] map = new int[FacebookRequestError.Category.values().length];
        map[FacebookRequestError.Category.OTHER.ordinal()] = 1;
        map[FacebookRequestError.Category.LOGIN_RECOVERABLE.ordinal()] = 2;
        map[FacebookRequestError.Category.TRANSIENT.ordinal()] = 3;
        $SwitchMap$com$facebook$FacebookRequestError$Category = map;
    }
}
