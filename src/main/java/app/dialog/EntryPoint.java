package app.dialog;

public interface EntryPoint {

}
