/*
 * Immutable value holding a non-null encoding name; equality and hashing use only the name.
 */
package encoding;

public final class Encoding {
	private final String name;

	private Encoding(String name) {
		// Rejects null up front, so equals and hashCode can use name without checks.
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		this.name = name;
	}

	/**
	 * Creates an instance.
	 *
	 * @param name name field
	 */
	public static Encoding of(String name) {
		// Each call makes a new instance, so compare instances with equals, not ==.
		return new Encoding(name);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Encoding)) {
			return false;
		}
		Encoding that = (Encoding) o;
		return name.equals(that.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode() ^ 0xf4243;
	}

	@Override
	public String toString() {
		return "Encoding{name=\"" + name + "\"}";
	}

	public String getName() {
		return this.name;
	}

}
