/*
 * Holds the representative step's state as LiveData that a screen binds to and edits, plus
 * one-shot events for the view. Saving a signature is a round trip: onSignatureSaved reports a
 * stroke, saveSignatureEvent carries a file name for the view to write, and onSignatureFileSaved
 * returns the written path.
 */
package signature;

import androidx.lifecycle.MutableLiveData;

import app.sites.Event;
import io.reactivex.Observable;
import kotlin.Unit;
import plugins.DataChangeListener;

/**
 * The representative's part of a report: name, position and signature, or no representative at
 * all, and whether that part is complete.
 */
public interface RepresentativePlugin extends DataChangeListener {
  void toggleNoRep();

  /**
   * isEmpty is the pad's state after the stroke that just finished.
   */
  void onSignatureSaved(boolean isEmpty);

  void onSignatureFileSaved(String absolutePath);

  void resetCanvas();

  void setName(String name);

  void setPosition(String position);

  void setSignatureId(Long signatureId);

  Observable<Boolean> observeValidity();

  MutableLiveData<Boolean> getRepresentativeVisible();

  MutableLiveData<Boolean> getNoRep();

  MutableLiveData<String> getName();

  MutableLiveData<String> getPosition();

  MutableLiveData<String> getSignaturePath();

  MutableLiveData<Event<Unit>> getResetCanvasEvent();

  MutableLiveData<Event<Unit>> getClearCanvasEvent();

  MutableLiveData<Event<String>> getSaveSignatureEvent();

  MutableLiveData<Event<String>> getFileToDeleteEvent();
}
