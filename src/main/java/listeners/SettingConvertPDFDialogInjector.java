package listeners;

/**
 * SettingConvertPDFDialog's Hilt injector (hilt-compiler's SettingConvertPDFDialog_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface SettingConvertPDFDialogInjector {
}
