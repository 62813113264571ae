// Stand-in for an in-house Rx event bus (com.dollkey.hdownload; no package serves it): events posted under a tag reach every Observable registered for that tag.
package com.dollkey.hdownload.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class HRxBus {

    private static final HRxBus INSTANCE = new HRxBus();

    private final Map<Object, List<Subject<Object>>> subjects = new HashMap<>();

    public static HRxBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        Subject<Object> subject = PublishSubject.create().toSerialized();
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        return (Observable<T>) subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        if (list.remove(observable)) {
            ((Subject<?>) observable).onComplete();
        }
        if (list.isEmpty()) {
            subjects.remove(tag);
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object>> targets;
        synchronized (this) {
            List<Subject<Object>> list = subjects.get(tag);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Subject<Object> subject : targets) {
            subject.onNext(content);
        }
    }
}
