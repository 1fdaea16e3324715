package tuba.tools;

/**
 * Launch this subclass, not HexDiffActivity.
 */
public final class HexDiffActivity_ extends HexDiffActivity {
  // TODO issue 7
}
