/*
 * Creates screen models, using an Application given to the constructor or one taken from the
 * extras under applicationKey. Classes assignable to BaseViewModel are built through their public
 * constructor taking exactly one Application, and other classes go to ModelInstantiator.create.
 * adapterFor reports a failure when the factory holds no application. adapterForWithContext can
 * still take one from the extras.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends DefaultTypeProvider {
    public static AppViewModelFactory instance;
    /**
     * The key under which adapterForWithContext looks up the Application in extras.map.
     */
    public static final PhotoRepository applicationKey = new PhotoRepository(23);
    public final Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ScreenModel adapterFor(Class modelClass) {
        Application application = this.application;
        if (application != null) {
            return createViewModel(modelClass, application);
        }
        Errors.fail("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ScreenModel adapterForWithContext(Class modelClass, ModelExtras extras) {
        // An application given to the constructor takes precedence over any in the extras.
        if (this.application != null) {
            return adapterFor(modelClass);
        }
        PhotoRepository key = applicationKey;
        // If the key is absent, BaseViewModel subclasses are reported as a failure, while other
        // classes are still created without an application.
        Application application = (Application) extras.map.get(key);
        if (application != null) {
            return createViewModel(modelClass, application);
        } else if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            Failures.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        } else {
            return ModelInstantiator.create(modelClass);
        }
    }

    /**
     * getConstructor finds only public constructors. A missing, inaccessible or throwing
     * constructor, or an abstract class, each ends in Errors.failToCreate with the class and the
     * cause.
     */
    public final ScreenModel createViewModel(Class modelClass, Application application) {
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return (ScreenModel) modelClass.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{application});
            } catch (NoSuchMethodException e) {
                Errors.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Errors.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Errors.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                Errors.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } else {
            return ModelInstantiator.create(modelClass);
        }
    }
}
