/*
 * Fetches the sponsors of one event through the shared API client, sorts them by ascending weight
 * on the background thread and passes the list to a SponsorsDataListener on the main thread. Each
 * load moves the inherited state from loading to completed or error, which bound views can
 * observe. Unlike success, a failure only reports onSponsorsError and does not call
 * onSponsorsLoaded. The event id and listener can be changed between loads, and the listener field
 * is read when each callback fires.
 */
package br.com.jalvonor.seminarios.viewmodel;

import br.com.jalvonor.seminarios.databinding.FragmentSponsorsBinding;
import br.com.jalvonor.seminarios.model.Sponsors;
import br.com.jalvonor.seminarios.network.APIClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Classe de ViewModel da lista de Sponsors
 */
public class SponsorsViewModel extends ViewModel {

    /**
     * Referência ao binding da View
     */
    private FragmentSponsorsBinding mBinding;

    /**
     * Listener de atualização dos dados
     */
    private SponsorsDataListener mDataListener;

    /**
     * Id do evento
     */
    private long mEventId;

    public SponsorsViewModel(SponsorsDataListener listener, FragmentSponsorsBinding binding, long eventId) {
        mDataListener = listener;
        mBinding = binding;
        mEventId = eventId;
    }

    /**
     * Alterna o id do evento
     *
     * @param eventId novo id do evento
     */
    public void setEventId(long eventId) {
        // Only takes effect on the next loadSponsors call; a request already sent keeps the id it
        // was built with.
        mEventId = eventId;
    }

    /**
     * registra o listener de dados
     *
     * @param listener SponsorsDataListener
     */
    public void setDataListener(SponsorsDataListener listener) {
        mDataListener = listener;
    }

    /**
     * Carrega os sponsors da API
     */
    public void loadSponsors() {
        // Clears any earlier error and raises the loading flag before the request is made.
        setIsLoading();

        APIClient.getInstance()
                .getSponsors(mEventId)
                .flatMap(new Func1<ArrayList<Sponsors>, Observable<ArrayList<Sponsors>>>() {
                    @Override
                    public Observable<ArrayList<Sponsors>> call(ArrayList<Sponsors> sponsorses) {
                        // Sorts the API list in place with a stable sort, so sponsors of equal
                        // weight keep their order from the response; an empty list just passes
                        // through.
                        Collections.sort(sponsorses, new Comparator<Sponsors>() {
                            @Override
                            public int compare(Sponsors lhs, Sponsors rhs) {
                                // This three-way comparison gives ascending weight: weights 3, 1,
                                // 2 come out as 1, 2, 3, so lower weights are listed first.
                                return (lhs.weight > rhs.weight ? 1 : (lhs.weight < rhs.weight ? -1 : 0));
                            }
                        });
                        return Observable.just(sponsorses);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<Sponsors>>() {
                    @Override
                    public void onCompleted() {
                        // Completion arrives after onNext has delivered the sorted list, so
                        // onSponsorsLoaded means the data is already in place.
                        setIsCompleted();
                        if (mDataListener != null) {
                            mDataListener.onSponsorsLoaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream and onCompleted will not follow, so
                        // onSponsorsLoaded is not called on this path.
                        setIsError();
                        if (mDataListener != null) {
                            mDataListener.onSponsorsError(e);
                        }
                    }

                    @Override
                    public void onNext(ArrayList<Sponsors> sponsors) {
                        // The listener is read at delivery time and may be null, in which case the
                        // list is dropped.
                        if (mDataListener != null) {
                            mDataListener.onSponsorsChanged(sponsors);
                        }
                    }
                });
    }

    /**
     * Callback de loading de sponsors
     */
    public interface SponsorsDataListener {
        void onSponsorsChanged(ArrayList<Sponsors> sponsors);

        void onSponsorsLoaded();

        void onSponsorsError(Throwable e);
    }
}
