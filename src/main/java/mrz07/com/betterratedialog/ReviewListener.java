package mrz07.com.betterratedialog;

/**
 * The listener interface for receiving review events.
 */
public interface ReviewListener {

    /**
     * On review.
     *
     * @param rating the rating
     */
    void onReview(int rating);
}
