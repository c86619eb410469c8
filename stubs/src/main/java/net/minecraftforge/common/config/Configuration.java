// Stand-in for Forge's Configuration (Minecraft Forge 1.7.10), which no package registry serves: a settings file
// in a plain format of its own.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A settings file of categories, each with its settings. It reads and writes lines such as:
 * <pre>
 * # A category's comment
 * [general]
 *
 * # A setting's comment
 * enable=true
 * </pre>
 * Comments are written from the ones that the mod gives, and skipped when the file is read.
 */
public class Configuration
{
	public static final String CATEGORY_GENERAL = "general";

	private final File file;
	private final Map<String, Category> categories = new LinkedHashMap<String, Category>();
	private boolean changed;

	private static class Category
	{
		String comment;
		final Map<String, String> values = new LinkedHashMap<String, String>();
		final Map<String, String> comments = new HashMap<String, String>();
	}

	/**
	 * Reads the file, if it exists.
	 */
	public Configuration(File file)
	{
		this.file = file;
		if (!file.exists())
		{
			return;
		}
		try
		{
			Category category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
				{
					category = category(line.substring(1, line.length() - 1).trim());
				}
				else if (category != null && !line.startsWith("#") && equals > 0)
				{
					category.values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private Category category(String name)
	{
		Category category = categories.get(name);
		if (category == null)
		{
			category = new Category();
			categories.put(name, category);
		}
		return category;
	}

	/**
	 * @return The value stored under the category and name; a missing one is added with its default.
	 */
	private String get(String name, String category, String defaultValue, String comment)
	{
		Category cat = category(category);
		cat.comments.put(name, comment);
		String value = cat.values.get(name);
		if (value == null)
		{
			cat.values.put(name, defaultValue);
			changed = true;
			return defaultValue;
		}
		return value;
	}

	/**
	 * @return The stored value, or the default where the stored one is neither true nor false.
	 */
	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		String value = get(name, category, Boolean.toString(defaultValue), comment);
		return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? Boolean.parseBoolean(value) : defaultValue;
	}

	/**
	 * @return The stored value held to [minValue, maxValue], or the default where the stored one is not a number.
	 */
	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		String value = get(name, category, Float.toString(defaultValue), comment + "\n[range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		try
		{
			return Math.max(minValue, Math.min(maxValue, Float.parseFloat(value)));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public void setCategoryComment(String category, String comment)
	{
		category(category).comment = comment;
	}

	/**
	 * @return Whether a setting had to be added since the file was read or saved.
	 */
	public boolean hasChanged()
	{
		return changed;
	}

	/**
	 * Writes every category with its comment, and each setting with its comment.
	 */
	public void save()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Category> category : categories.entrySet())
		{
			addComment(lines, category.getValue().comment);
			lines.add("[" + category.getKey() + "]");
			for (Map.Entry<String, String> setting : category.getValue().values.entrySet())
			{
				lines.add("");
				addComment(lines, category.getValue().comments.get(setting.getKey()));
				lines.add(setting.getKey() + "=" + setting.getValue());
			}
			lines.add("");
		}
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		changed = false;
	}

	private static void addComment(List<String> lines, String comment)
	{
		if (comment != null)
		{
			for (String line : comment.split("\n"))
			{
				lines.add(line.isEmpty() ? "#" : "# " + line);
			}
		}
	}
}
