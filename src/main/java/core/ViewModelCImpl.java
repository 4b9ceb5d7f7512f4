/*
 * Builds the view models named in VIEW_MODELS for one view-model scope, by reflection.
 * viewModelKeys and getHiltViewModelMap are keyed by the same list, so a class missing from it is
 * neither recognised nor creatable here. Each map value is a provider that calls create only when
 * asked. create loads the class, runs its public no-argument constructor, then fills its public
 * non-final instance fields through dependency. Every dependency comes from the SingletonCImpl
 * given at construction, so all view models made here share that one source.
 */
package core;

import android.content.ContentResolver;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import app.ads.SettingsPrefs;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import repository.PdfFileRepository;

/**
 * A view model's component (hilt-compiler's ViewModelCImpl): HiltViewModelFactory creates through it the view
 * models of VIEW_MODELS, each with its dependencies set. Hilt keeps these classes by name (LazyClassKeyMap); a new
 * view model is one line there.
 */
public final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Each entry must name a ViewModel subclass with a public no-argument constructor. Otherwise
     * create throws when that entry's provider is used.
     */
    public static final List<String> VIEW_MODELS = new ArrayList<>(Arrays.asList(
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.MainViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.PenSettingViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel",
            "pdf.converter.imagetopdf.jpgtopdf.viewmodel.TakePhotoViewModel"
    ));

    public final SingletonCImpl singletonComponent;

    public ViewModelCImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    // the keys DefaultViewModelFactories hands to HiltViewModelFactory: these classes go through this component
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // Keys are class names as strings. LazyClassKeyMap.of turns them into the Class-keyed map
        // that the factory expects.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : VIEW_MODELS) {
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>();
        for (String name : VIEW_MODELS) {
            // The lambda captures the name and calls create on every get(). Each request therefore
            // builds a new view model rather than reusing one.
            providers.put(name, () -> create(name));
        }
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Nothing here offers assisted creation, so the assisted map stays empty.
        return Collections.emptyMap();
    }

    // the view model, with each of its public fields whose type the component binds set (its @Inject members)
    public ViewModel create(String name) {
        try {
            // Passing true runs the class's static initialisers before its constructor is called.
            Class<?> type = Class.forName(name, true, getClass().getClassLoader());
            ViewModel viewModel = (ViewModel) type.getConstructor().newInstance();
            // getFields returns only public fields, inherited ones included. Private and protected
            // fields are never filled here.
            for (Field field : type.getFields()) {
                // Final and static fields are skipped. A final field cannot be set this way, and a
                // static one would be shared by every instance.
                if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    Object dependency = dependency(field.getType());
                    // A field whose type dependency does not know keeps whatever value the
                    // constructor gave it.
                    if (dependency != null) {
                        field.set(viewModel, dependency);
                    }
                }
            }
            return viewModel;
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing public no-argument constructor or a throwing constructor
            // all surface as one IllegalStateException that names the class.
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    /**
     * Types are matched exactly with ==, not by assignability. For example, a field declared as
     * Application gets null even though Context is bound. Any type not listed also gets null.
     */
    public Object dependency(Class<?> type) {
        if (type == PdfFileRepository.class) {
            return singletonComponent.pdfFileRepository();
        }
        if (type == SettingsPrefs.class) {
            return singletonComponent.settingsProvider.get();
        }
        if (type == ContentResolver.class) {
            // The resolver comes from the application context, so it is not tied to any activity.
            return singletonComponent.application.getContentResolver();
        }
        if (type == Context.class) {
            return singletonComponent.application;
        }
        return null;
    }
}
