/*
 * Contract for checking phone strings against filter rules, adding rules, and listing matches
 * found in text.
 */
package unnamed;

import java.util.List;

public interface TextFilterRules {
   boolean isAllowed(String phone);

   boolean isBlocked(String phone);

   void addRule(TextFilterRule rule);

   List<String> listMatches(String text);
}
