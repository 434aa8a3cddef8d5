package unnamed;

import kotlinx.coroutines.Job;

/** Job under the name talk mode declares its listen loop's job with. */
public interface RecognitionJob extends Job {
}
