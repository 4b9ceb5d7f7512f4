package pdf.converter.imagetopdf.jpgtopdf.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pdf.dao.PdfFileDaoImpl;
import b9.ComponentEntryPoint;
import core.SingletonCImpl;
import core.ViewModelCImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;
import repository.PdfFileRepository;

// A view model looked up from the app's activity (HostActivity's Hilt glue) and from a fragment written the way the
// app's Hilt fragments are, gets the repository over the one database of MyApplication's singleton component.
@RunWith(RobolectricTestRunner.class)
public class HiltComponentTest {
    public static class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
        public final FragmentComponentManager componentManager = new FragmentComponentManager(this);

        @Override
        public FragmentComponentManager componentManager() {
            return componentManager;
        }

        @Override
        public Object generatedComponent() {
            return componentManager.generatedComponent();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public static class FilesViewModel extends ViewModel {
        public PdfFileRepository repository;
    }

    @Test
    public void viewModelOfAHiltFragmentGetsTheRepository() {
        ViewModelCImpl.VIEW_MODELS.add(FilesViewModel.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HiltFragment fragment = new HiltFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "files").commitNow();

        FilesViewModel fromFragment = new ViewModelProvider(fragment).get(FilesViewModel.class);
        FilesViewModel fromActivity = new ViewModelProvider(activity).get(FilesViewModel.class);

        SingletonCImpl singleton = (SingletonCImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        assertSame(singleton.databaseProvider.get(), fromFragment.repository.dao.database);
        assertSame(singleton.databaseProvider.get(), ((PdfFileDaoImpl) fromActivity.repository.pdfFileDao).database);
        assertNotNull(((ComponentEntryPoint) fragment.generatedComponent()).component.settingsProvider.get());
    }
}
