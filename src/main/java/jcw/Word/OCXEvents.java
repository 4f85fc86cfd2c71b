package jcw.Word;

public interface OCXEvents {

	public void gotFocus();

	public void lostFocus();
}
