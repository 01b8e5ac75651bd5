// Stand-in for the game client's config manager: not the client's code. A config is a proxy that
// answers each method with the value set for its key, or else with the interface's default.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
	private final Map<String, Object> values = new HashMap<>();

	/** Sets a key's value: the value itself, or text that is read as the item's type. */
	public void setConfiguration(String key, Object value) {
		values.put(key, value);
	}

	public <T extends Config> T getConfig(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			Object value = item == null ? null : values.get(item.keyName());
			if (value == null) {
				return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
						.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
			}
			return value instanceof String ? read((String) value, method.getReturnType()) : value;
		}));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object read(String text, Class<?> type) {
		if (type.isEnum()) {
			return Enum.valueOf((Class<Enum>) type, text);
		} else if (type == int.class) {
			return Integer.parseInt(text);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(text);
		}
		return text;
	}
}
