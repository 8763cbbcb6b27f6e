// Stand-in for the SDK's small collection helper: map and join.
package com.yingyongduoduo.ad.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class Linq<T> {
    private final Collection<T> items;

    private Linq(Collection<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Collection<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(function.apply(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        return TextUtils.join(separator, items);
    }
}
