package listeners;

/**
 * SettingConvertPDFDialog's Hilt injector (hilt-compiler's SettingConvertPDFDialog_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface SettingConvertPDFDialogInjector {
}
