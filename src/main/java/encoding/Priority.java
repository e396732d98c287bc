/*
 * Immutable value pairing a payload with a priority level and an optional weight. AutoValue
 * supplies the implementation, which rejects a null payload.
 */
package encoding;

import com.google.auto.value.AutoValue;
import javax.annotation.Nullable;

@AutoValue
public abstract class Priority<T> {

	public static <T> Priority<T> ofVeryLow(T payload) {
		// Both factories leave the weight null.
		return new AutoValue_Priority<>(null, payload, PriorityLevel.VERY_LOW);
	}

	public static <T> Priority<T> ofHighest(T payload) {
		return new AutoValue_Priority<>(null, payload, PriorityLevel.HIGHEST);
	}

	@Nullable
	public abstract Integer getWeight();

	public abstract T getPayload();

	public abstract PriorityLevel getPriority();
}
