/*
 * Wrappers over Android APIs map an int inspector property, wrap a region map as touch-delegate
 * info, set shortcut persons and rotate a render node about Z.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.PropertyMapper;

import java.util.Map;

public final class b_2 {
    public static final int b(PropertyMapper propertyMapper, int padding) {
        // The int passed in is the attribute id, and the returned id is used later to write this
        // property's value.
        return propertyMapper.mapInt("iconPadding", padding);
    }

    public static final AccessibilityNodeInfo.TouchDelegateInfo f(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static final void g(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static final void h(RenderNode node, float rotationZ) {
        node.setRotationZ(rotationZ);
    }
}
