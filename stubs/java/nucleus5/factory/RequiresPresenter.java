// Stand-in for the nucleus5 MVP library, which no registry here serves: names the presenter class
// that NucleusAppCompatActivity creates by default.
package nucleus5.factory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {
    Class<?> value();
}
