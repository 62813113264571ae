// Stand-in for the JetpackMvvm fork (unserved): makes a Vm base's view-model and binding from the type arguments its subclass gives.
package me.hgj.jetpackmvvm.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class VmBindingUtil {

    private VmBindingUtil() {
    }

    /** The first type argument, up the superclasses of {@code cls}, that is a subclass of {@code bound}. */
    private static Class<?> typeArgument(Class<?> cls, Class<?> bound) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " gives no " + bound.getSimpleName() + " type argument");
    }

    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> VM createViewModel(ViewModelStoreOwner owner) {
        Class<VM> vmClass = (Class<VM>) typeArgument(owner.getClass(), BaseViewModel.class);
        return new ViewModelProvider(owner).get(vmClass);
    }

    /** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean), not attaching to the parent. */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateBinding(Object host, LayoutInflater inflater, ViewGroup parent) {
        Class<?> bindingClass = typeArgument(host.getClass(), ViewBinding.class);
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
