package mrz07.com.betterratedialog;

/**
 * The listener interface for receiving inAppReview events.
 */
public interface InAppReviewListener {

    /**
     * On in-App review completion.
     */
    void onInAppReviewComplete();
}
