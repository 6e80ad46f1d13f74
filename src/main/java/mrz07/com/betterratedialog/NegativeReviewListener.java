package mrz07.com.betterratedialog;

/**
 * The listener interface for receiving negativeReview events.
 */
public interface NegativeReviewListener {

    /**
     * On negative review.
     *
     * @param rating the rating
     */
    void onNegativeReview(int rating);
}
